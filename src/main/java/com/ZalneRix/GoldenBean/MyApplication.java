/*
 * Initializes the ad SDK once per process, before any activity is created, calling
 * AdUtils.InitAdSdk ahead of super.onCreate() so the SDK is set up before MyActivity's InitSDK
 * calls run.
 */
package com.ZalneRix.GoldenBean;

import android.app.Application;

import com.galnenix.tools.ad.AdUtils;

public class MyApplication extends Application {

    public static final String drAppid = "YOUR_DR_APP_ID";
    public static final String drAppchannel = "TopOn";

    private String appSecret="";
    private String mediaID="APP_MEDIA_ID_POS";
    private String channelName = "";

    private Boolean isBackGround=false;

    @Override
    public void onCreate(){
        AdUtils.getInstance().InitAdSdk(this);
        super.onCreate();
    }
}
