/*
 * Base class for native banner ads. It stores the unit, activity, container view and listener, and
 * ShowAd and OnAdClose start loading once the pool falls to half of the configured
 * nativeBannerPoolCount. StartLoadAdTimer schedules LoadAd after delayQueue[delayIndex] seconds
 * and a watchdog one second later. If neither OnLoadSuccess nor OnLoadFailed has cleared
 * isAdLoading by then, ReStartTimer counts the attempt as failed, lengthens the delay and starts
 * again. bannerState only records the latest show or hide request.
 */
package com.galnenix.tools.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class for native banner ads. isAdLoading and a one-second-later restart timer keep one load
 * cycle active at a time. The restart timer's thread and the SDK's callbacks change the cycle's
 * flags under this object's lock.
 */
public class NativeBannerAdBase {

    protected String _adUnit = "";
    protected Activity _context = null;
    protected FrameLayout _nativeBannerView = null;
    protected ArrayList nativeBannerAdList = null;
    //请求层刷新广告定时器
    private Timer timer = null;
    private TimerTask timerTask = null;
    //定时队列
    private int[] delayQueue = {0, 2, 4, 6, 8, 10};
    //当前定时索引
    private int delayIndex = 0;
    //是否可以显示
    protected Boolean bannerState = false;
    //是否在加载中
    protected boolean isAdLoading = false;

    //重启定时器
    private Timer restartTimer = null;
    private TimerTask restartTask = null;

    //是否有可用广告
    public boolean IsReady(){
        return nativeBannerAdList!=null && nativeBannerAdList.size()>0;
    }

    //广告接口事件监听器
    protected NativeBannerEventListener _nativeBannerEventListener = null;

    //初始化广告
    public void InitAd( Activity activity ,String adUnit, FrameLayout view, NativeBannerEventListener callback){
        _adUnit = adUnit;
        _context = activity;
        _nativeBannerView = view;
        _nativeBannerEventListener = callback;
    }

    public void RefreshAd( String adUnit){
        _adUnit = adUnit;
    }

    protected void OnInitFinished(){
        StartLoadAdTimer();
    }

    public void HideAdWhenNativeOpen(){

    }

    public void ShowAdWhenNativeClose(){

    }

    //请求广告
    public void LoadAd(){
        Log.d("NativeBannerAdTag", "LoadAd"); //具体子类实现
    }

    public void ShowAd(){
        //以下是优化展示逻辑，当广告池存货低于一半(可以在config中配置)时，就会自动加载，而不是耗尽再加载
        if(nativeBannerAdList.size() <= (AdUtils.getInstance().get_adSwitcherConfig().nativeBannerPoolCount/2)){
            StartLoadAdTimer();
        }
        bannerState = true;
    }

    public void ShowAd(boolean isModel){
        //以下是优化展示逻辑，当广告池存货低于一半(可以在config中配置)时，就会自动加载，而不是耗尽再加载
        if(nativeBannerAdList.size() <= (AdUtils.getInstance().get_adSwitcherConfig().nativeBannerPoolCount/2)){
            StartLoadAdTimer();
        }
        bannerState = true;
    }

    public void HideAd(){
        bannerState = false;
    }

    //请求广告定时器
    protected synchronized void StartLoadAdTimer(){

        // While a cycle is pending, further requests return here, so repeated ShowAd calls do not
        // add timers.
        if(isAdLoading) return;
        isAdLoading = true;

        StopLoadAdTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                LoadAd();
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, delayQueue[delayIndex]*1000);


        restartTask = new TimerTask() {
            @Override
            public void run() {
                ReStartTimer();
            }
        };
        restartTimer = new Timer();
        // The watchdog fires one second after the load, e.g. index 0 loads at 0 ms and checks at
        // 1000 ms, and index 5 loads at 10000 ms and checks at 11000 ms.
        restartTimer.schedule(restartTask, (delayQueue[delayIndex]+1)*1000);

    }

    protected synchronized void ReStartTimer(){
        if(isAdLoading){
            // The flag must be cleared first because StartLoadAdTimer returns at once while
            // isAdLoading is true.
            isAdLoading = false;
            //重新开启定时器
            delayIndex++;
            if(delayIndex >= delayQueue.length)
                delayIndex = delayQueue.length-1;

            StartLoadAdTimer();
        }
    }

    /**
     * Not synchronized itself. Within this class it is called from the synchronized OnLoadFailed
     * and OnLoadSuccess.
     */
    protected void StopRestartTimer(){
        if(restartTimer!=null){
            restartTimer.cancel();
            restartTimer = null;
        }
    }

    //停止请求广告定时器
    protected void StopLoadAdTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }
    //加载失败后按delayQueue逐步增大重试间隔，到末尾后保持最大间隔
    protected synchronized void OnLoadFailed() {
        // Cleared before restarting for the same reason as in ReStartTimer.
        isAdLoading = false;

        delayIndex++;
        if(delayIndex >= delayQueue.length)
            delayIndex = delayQueue.length-1;
        // Cancelling the watchdog keeps it from counting this attempt as a second failure.
        StopRestartTimer();

        StartLoadAdTimer();

    }
    //成功后将广告时间间隔Index重置
    protected synchronized void OnLoadSuccess(){
        isAdLoading = false;
        delayIndex = 0;
        StopRestartTimer();
        StopLoadAdTimer();
    }

    //广告关闭
    protected void OnAdClose(){
        //以下是优化展示逻辑，当广告池存货低于一半(可以在config中配置)时，就会自动加载，而不是耗尽再加载
        if(nativeBannerAdList != null && nativeBannerAdList.size() <= (AdUtils.getInstance().get_adSwitcherConfig().nativeBannerPoolCount/2)){
            StartLoadAdTimer();
        }
    }
}
