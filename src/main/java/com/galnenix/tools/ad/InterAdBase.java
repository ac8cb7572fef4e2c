/*
 * Base class for interstitial ads. InitAd stores the ad unit, the activity and an optional
 * listener, and a single java.util.Timer drives retried loading. OnInitFinished schedules LoadAd
 * after delayQueue[delayIndex] seconds. OnLoadFailed moves to the next, longer delay and
 * reschedules, while OnLoadSuccess resets the index and cancels the timer. LoadAd and ShowAd here
 * only log or do nothing, and the On* and *Event hooks are what move the cycle and notify the
 * listener.
 */
package com.galnenix.tools.ad;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class InterAdBase {

    protected String _adUnit = "";
    protected Activity _context = null;

    //广告缓存池
    protected ArrayList interAdList = null;
    //是否有可用插屏
    public boolean IsReady(){
        // Returns false until interAdList has been assigned, and also when it is empty.
        return interAdList!=null && interAdList.size()>0;
    }

    //广告接口事件监听器
    protected AdEventListener _adEventListener = null;

    //初始化广告
    public void InitAd( Activity activity ,String adUnit, @Nullable AdEventListener callback){
        _adUnit = adUnit;
        _context = activity;
        _adEventListener = callback;
    }

    public void RefreshAd( String adUnit){
        _adUnit = adUnit;
    }

    protected void OnInitFinished(){
        StartLoadAdTimer();
    }

    //请求插屏广告
    public void LoadAd(){
        Log.d("InterAdTag", "LoadAd"); //具体子类实现
    }

    //展示广告
    public void ShowAd(){

    }
    //请求层刷新广告定时器
    private Timer timer = null;
    private TimerTask timerTask = null;
    //定时队列
    protected int[] delayQueue = {0, 2, 4, 6, 8, 10};
    //当前定时索引
    private int delayIndex = 0;
    //请求广告定时器
    protected void StartLoadAdTimer(){
        // Cancelling first keeps at most one pending load, so repeated calls reschedule rather
        // than stack.
        StopLoadAdTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the activity's UI thread.
                LoadAd();
            }
        };
        Log.d("InterAdTag","Start Timer");
        timer = new Timer();
        // The delay is given in seconds and converted to milliseconds, so delayIndex 2 waits 4 *
        // 1000 = 4000 ms.
        timer.schedule(timerTask, delayQueue[delayIndex]*1000);
    }
    //停止请求广告定时器
    protected void StopLoadAdTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }
    //加载失败后按delayQueue逐步增大重试间隔，到末尾后保持最大间隔
    protected void OnLoadFailed(){
        // After five or more failures the index stays at 5, so every later retry waits 10 seconds.
        delayIndex++;
        if(delayIndex >= delayQueue.length)
            delayIndex = delayQueue.length-1;

        StartLoadAdTimer();
    }
    //成功后将广告时间间隔Index重置
    protected void OnLoadSuccess(){
        delayIndex = 0;
        StopLoadAdTimer();
    }

    //广告关闭
    protected void OnAdClose(){
        // Requires interAdList to be assigned. With fewer than two ads left it starts reloading,
        // otherwise it stops any pending load.
        if(interAdList.size()<2)
            StartLoadAdTimer();
        else
            StopLoadAdTimer();
    }

    /************************************************************************
     * 以下是处理插屏事件监听接口
     ************************************************************************/
    //插屏加载完成
    protected void OnInterLoaded(){
        if(_adEventListener!=null) _adEventListener.OnAdLoaded();
    }
    //广告展示
    protected void ShowInterEvent(){
        if(_adEventListener!=null) _adEventListener.OnAdShowSuccess();
    }

    protected void CloseInterEvent(){
        if(_adEventListener!=null) _adEventListener.OnAdClosed();
    }

}
