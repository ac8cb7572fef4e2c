/*
 * Callbacks for one ad's lifecycle; RewardAdBase keeps the instance given to InitAd in its public
 * _adEventListener field.
 */
package com.galnenix.tools.ad;

/**
 * 广告事件监听器接口，由宿主（MyActivity）实现并转发给Unity
 */
public interface AdEventListener {
   void OnAdLoaded(); //加载成功
   void OnAdLoadFailed(); //加载失败
   void OnAdShowSuccess(); //展示成功
   void OnAdShowFailed(); //展示失败
   void OnAdRewarded(); //获得奖励
   void OnAdClosed(); //广告关闭
}
