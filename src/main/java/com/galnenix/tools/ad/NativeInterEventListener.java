/*
 * Declares the single callback a native interstitial needs.
 */
package com.galnenix.tools.ad;

/**
 * 原生插屏广告事件监听器接口
 */
public interface NativeInterEventListener {
    void OnClickClose(); //点击关闭插屏
}
