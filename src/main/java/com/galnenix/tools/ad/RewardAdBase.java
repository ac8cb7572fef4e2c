/*
 * Base for reward ads: InitAd stores the unit id, the activity and the listener, and RefreshAd
 * swaps only the unit id. The base IsReady reports not ready and ShowAd does nothing. AdUtils
 * calls InitAd once, then RefreshAd when the cloud config sends a new RewardAdUnit.
 */
package com.galnenix.tools.ad;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Base class for reward video ads. Subclasses override IsReady and ShowAd and report through the
 * listener.
 */
public class RewardAdBase {

    protected String _adUnit = "";
    protected Activity _context = null;

    //广告接口事件监听器（渠道的回调类在子包中读取）
    public AdEventListener _adEventListener = null;

    //是否有可用视频
    public boolean IsReady(){
        return false;
    }

    //初始化广告
    public void InitAd( Activity activity ,String adUnit, @Nullable AdEventListener callback){
        _adUnit = adUnit;
        _context = activity;
        _adEventListener = callback;
    }

    /**
     * Only the stored id changes here, and the base class does no reload.
     */
    public void RefreshAd( String adUnit){
        _adUnit = adUnit;
    }

    //展示广告
    public void ShowAd(){

    }
}
