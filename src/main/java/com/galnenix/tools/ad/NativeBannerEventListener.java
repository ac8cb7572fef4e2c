/*
 * Callbacks a native banner raises for its fly-rocket and close clicks and for showing or hiding
 * its content.
 */
package com.galnenix.tools.ad;

public interface NativeBannerEventListener {
    void ClickAdFlyRocket(); //飞火箭
    void ClickCloseAdBtn(); //点击关闭banner
    void ShowAdContent(); //显示广告内容
    void HideAdContent(); //隐藏广告内容

}
