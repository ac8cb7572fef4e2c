/*
 * Hosts the Unity player view inside an inflated layout that also holds five ad containers, and
 * passes calls from Unity scripts on to the AdUtils and AccountUtils singletons. onCreate must run
 * first: it binds the container fields, places the two native containers relative to the screen
 * midline, and only then calls InitSDK. InitSDK registers listeners that send ad, purchase and
 * login events back to Unity through UnitySendMessage on the "PlatformHelper" object. Most public
 * methods are one-line pass-throughs. Apart from view references, the activity itself keeps only
 * channelName.
 */
package com.ZalneRix.GoldenBean;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galnenix.tools.ad.AccountLoginEventListener;
import com.galnenix.tools.ad.AccountUtils;
import com.galnenix.tools.ad.AdEventListener;
import com.galnenix.tools.ad.AdUtils;
import com.galnenix.tools.ad.NativeBannerEventListener;
import com.galnenix.tools.ad.NativeInterEventListener;
import com.galnenix.tools.ad.ProductEvent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending UnityPlayerActivity provides the inherited mUnityPlayer field, whose view onCreate
 * places into this activity's own layout instead of letting it fill the window.
 */
public class MyActivity extends UnityPlayerActivity {
    private LinearLayout _unityMainView; //游戏内容
    private FrameLayout _bannerView; //横幅广告
    private FrameLayout _nativeView; //原生广告
    private FrameLayout _nativeViewTop; //原生广告（顶部）
    private FrameLayout _nativeInterView; //原生插屏
    private FrameLayout _nativeBannerView; //原生banner
    private final int READ_PHONE_STATE_CODE = 1001;
    private String channelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化页面布局
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        // With a null parent the root's layout_ attributes are ignored. setContentView(View) then
        // gives the root MATCH_PARENT in both directions, while the children keep the params from
        // the XML.
        View layoutView = inflater.inflate(R.layout.banner_layout, null);
        setContentView(layoutView);
        _unityMainView = layoutView.findViewById(R.id.unityMainView);
        // The game now draws inside this layout, so the ad containers found below share the screen
        // with it. Each view field stays null until its findViewById call here.
        _unityMainView.addView(mUnityPlayer.getView());
        _bannerView = layoutView.findViewById(R.id.banner_container);
        _nativeView = layoutView.findViewById(R.id.native_container);
        _nativeViewTop = layoutView.findViewById(R.id.native_container_top);
        _nativeInterView = layoutView.findViewById(R.id.native_inter_container);
        _nativeBannerView = layoutView.findViewById(R.id.native_banner_container);

        //获取手机的屏幕宽度、高度、像素密度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full physical display, including system bars, so height is
        // the whole screen in pixels. API 30 and up uses Activity.getDisplay, and older versions
        // use the WindowManager default display.
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            getDisplay().getRealMetrics(metrics);
        else
            wm.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        //想要原生广告显示在中间，自定义位置--将原生广告容器Margin设置为中间减去容器高度即可，底部
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) _nativeView.getLayoutParams();
        // rl.height is only a pixel size when the XML gives the container a fixed height;
        // WRAP_CONTENT (-2) or MATCH_PARENT (-1) would be subtracted as those constants. Example:
        // a 2400 px screen and a 300 px bottom-aligned container give 1200 - 300 = 900, which puts
        // its top edge on the midline.
        rl.bottomMargin = height / 2 - rl.height;
        // Setting the params object again makes the view request a fresh layout; changing the
        // fields alone would not move it.
        _nativeView.setLayoutParams(rl);
        //想要原生广告显示在中间，自定义位置--将原生广告容器Margin设置为中间减去容器高度即可，顶部
        RelativeLayout.LayoutParams rlZ = (RelativeLayout.LayoutParams) _nativeViewTop.getLayoutParams();
        // The top margin uses the top container's own height, so its lower edge lands on the
        // screen midline.
        rlZ.topMargin = height / 2 - rlZ.height;
        _nativeViewTop.setLayoutParams(rlZ);

        // Must stay after the findViewById calls, because InitSDK passes the container fields to
        // the SDK and they would still be null earlier.
        InitSDK();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls the SDK in a fixed order: app-start login, log SDK, reward and interstitial listeners,
     * the container-based ads, and splash last. The reward and interstitial listener callbacks
     * that send anything pass a single UnitySendMessage payload of "1", so Unity learns only which
     * event happened.
     */
    private void InitSDK() {
        AdUtils.getInstance().LoginSdkByAppStart(this);
        AdUtils.getInstance().InitAdLogSdk(this, false);
        AdUtils.getInstance().InitRewardAdSdk(this, new AdEventListener() {

            @Override
            public void OnAdLoaded() {
                // UnitySendMessage(object, method, message) calls a method by name on the named
                // Unity GameObject. Both strings must match the C# side exactly, or the message is
                // silently dropped by Unity.
                UnityPlayer.UnitySendMessage("PlatformHelper", "RewardLoadSuccess", "1");
            }

            // Load failure here and show failure below both send RewardAdFailed, so Unity cannot
            // tell which of the two happened.
            @Override
            public void OnAdLoadFailed() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "RewardAdFailed", "1");
            }

            @Override
            public void OnAdShowSuccess() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "ShowRewardEvent", "1");
            }

            @Override
            public void OnAdShowFailed() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "RewardAdFailed", "1");
            }

            @Override
            public void OnAdRewarded() {
                // Unity is told separately that the reward was earned (RewardAdEndPlay) and that
                // the ad closed (CloseRewardEvent). The order of the two comes from the SDK's
                // callback order.
                UnityPlayer.UnitySendMessage("PlatformHelper", "RewardAdEndPlay", "1");
            }

            @Override
            public void OnAdClosed() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "CloseRewardEvent", "1");
            }
        });
        AdUtils.getInstance().InitInterAdSdk(this, new AdEventListener() {

            @Override
            public void OnAdLoaded() {
                // A single interstitial load sends two messages, ReceiveInterEvent first and then
                // InterLoadSuccess.
                UnityPlayer.UnitySendMessage("PlatformHelper", "ReceiveInterEvent", "1");
                UnityPlayer.UnitySendMessage("PlatformHelper", "InterLoadSuccess", "1");
            }

            @Override
            public void OnAdLoadFailed() {

            }

            @Override
            public void OnAdRewarded() {

            }

            @Override
            public void OnAdShowSuccess() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "ShowInterEvent", "1");
            }

            @Override
            public void OnAdShowFailed() {

            }

            @Override
            public void OnAdClosed() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "CloseInterEvent", "1");
            }
        });
        AdUtils.getInstance().InitImageAdSdk(this);
        // The SDK is handed the actual FrameLayouts, so these containers must already be in the
        // view hierarchy, as onCreate arranges.
        AdUtils.getInstance().InitBannerAdSdk(this, _bannerView);
        AdUtils.getInstance().InitNativeAdSdk(this, _nativeView);
        AdUtils.getInstance().InitTopNativeAdSdk(this, _nativeViewTop);
        // A tap on the native interstitial's close control is passed to Unity as
        // HideNativeInterContent.
        AdUtils.getInstance().InitNativeInterAdSdk(this, _nativeInterView,  new NativeInterEventListener() {
            @Override
            public void OnClickClose() {
                HideNativeInterContent();
            }
        });
        // Each of the four native banner callbacks goes through a private method further down that
        // sends one fixed message name to Unity.
        AdUtils.getInstance().InitNativeBannerAdSdk(this, _nativeBannerView, new NativeBannerEventListener() {
            @Override
            public void HideAdContent() {
                HideNativeBannerContent();
            }

            @Override
            public void ShowAdContent() {
                ShowNativeBannerContent();
            }

            @Override
            public void ClickCloseAdBtn() {
                ClickCloseNativeBannerBtn();
            }

            @Override
            public void ClickAdFlyRocket() {
                FlyNativeBannerRocket();
            }
        });
        AdUtils.getInstance().InitSplashAdSdk(this);
    }

    /**
     * Both login and register logging only write to logcat under their own tags; nothing reaches
     * the SDK.
     */
    public void LogRegister(String sourceString) {
        Log.d("LogRegister", sourceString);
    }

    public void LogLogin(String sourceString) {
        Log.d("LogLogin", sourceString);
    }

    /**
     * Key and value go to the SDK unchanged.
     */
    public void LogEvent(String eventKey, String eventValue) {
        AdUtils.getInstance().LogEvent(eventKey, eventValue);
    }

    /**
     * Logs and returns the field as is; nothing in this class writes to it.
     */
    public String GetChannel() {
        Log.d("ChannelString", channelName);
        return channelName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back, super.onKeyDown is skipped, so the activity's default back handling does not
        // start here. The SDK's return value alone tells the framework whether the key was
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return AdUtils.getInstance().OnExitKeyEvent(keyCode, event);
        }
        return  super.onKeyDown(keyCode, event);
    }

    /**
     * Readiness checks and show calls are separate, so Unity can poll before asking for a show.
     * The outcome of a show comes later through the listeners registered in InitSDK.
     */
    public boolean IsRewardReady() {
        return AdUtils.getInstance().IsRewardReady();
    }

    public void PlayRewardAd() {
        AdUtils.getInstance().ShowRewardAd();
    }

    public boolean IsInterReady() {
        return AdUtils.getInstance().IsInterReady();
    }

    public void PlayInterAd() {
        AdUtils.getInstance().ShowInterAd();
    }

    public boolean IsImageReady() {
        return AdUtils.getInstance().IsImageReady();
    }

    public void PlayImageAd() {
        AdUtils.getInstance().ShowImageAd();
    }


    public void ShowBannerAd() {
        AdUtils.getInstance().ShowBannerAd();
    }

    public void HideBannerAd() {
        AdUtils.getInstance().HideBannerAd();
    }

    public boolean IsNativeReady() {
        return AdUtils.getInstance().IsNativeReady();
    }

    /**
     * The minute value goes unchanged to SetNativeAutoClose.
     */
    public void SetNativeClickClose(int minute) {
        AdUtils.getInstance().SetNativeAutoClose(minute);
    }

    public void ShowNativeAd() {
        AdUtils.getInstance().ShowNativeAd();
    }

    /**
     * The two overloads pass the flags and distance straight through; what they mean is decided by
     * the SDK.
     */
    public void ShowNativeCustom(boolean x, boolean y, int distance) {
        AdUtils.getInstance().ShowNativeAd(x, y,distance);
    }

    public void ShowNativeCustom(boolean x, boolean y, int distance, boolean randomPos) {
        AdUtils.getInstance().ShowNativeAd(x, y,distance, randomPos);
    }

    /**
     * Hides both the bottom and the top native containers, so it undoes ShowNativeDouble and
     * either single native show.
     */
    public void CloseNativeAd() {
        AdUtils.getInstance().HideNativeAd();
        AdUtils.getInstance().HideTopNativeAd();
    }

    public void ShowNativeDouble() {
        // Shows the bottom container through the three-argument overload and then the top
        // container, giving two native ads at once.
        AdUtils.getInstance().ShowNativeAd(false, true, -70);
        AdUtils.getInstance().ShowTopNativeAd();
    }

    public void ShowNativeBannerAd() {
        AdUtils.getInstance().ShowNativeBannerAd();
    }

    public boolean IsNativeBannerReady() {
        return AdUtils.getInstance().IsNativeBannerReady();
    }

    /**
     * LayoutParams height is in pixels, not dp.
     */
    public void ShowNativeBannerAdBySize(int adHeight) {
        // When Unity calls from another thread, the resize is queued to the UI thread, while the
        // show call below runs at once on the calling thread. When the caller is already the UI
        // thread, runOnUiThread runs the block right away instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) _nativeBannerView.getLayoutParams();
                // Example: adHeight 150 on a screen with density 3.0 gives a container 50 dp tall.
                rl.height = adHeight;
                _nativeBannerView.setLayoutParams(rl);
            }
        });
        AdUtils.getInstance().ShowNativeBannerAd();
    }

    public void HideNativeBannerAd() {
        AdUtils.getInstance().HideNativeBannerAd();
    }

    public void SetNativeBannerAdRefreshTime(int second) {
        AdUtils.getInstance().SetNativeBannerAdRefreshTime(second);
    }

    public void SetNativeBannerClose(int closeDelayTime) {
        AdUtils.getInstance().SetNativeBannerClose(closeDelayTime);
    }

    public void SetNativeNormal(boolean isNormal) {
        AdUtils.getInstance().SetNativeAdNormal(isNormal);
    }

    public void SetNativeInterIsBottom(int showBottom) {
        AdUtils.getInstance().SetNativeInterIsBottom(showBottom);
    }

    public boolean IsNativeInterReady(){
        return AdUtils.getInstance().IsNativeInterReady();
    }

    public boolean ShowNativeInterAd() {
        return AdUtils.getInstance().ShowNativeInterAd();
    }

    public boolean ShowNativeInterAd(int checkCloseTime) {
        return AdUtils.getInstance().ShowNativeInterAd(checkCloseTime);
    }

    public boolean ShowNativeInterAd(boolean isFriendAd) {
        return AdUtils.getInstance().ShowNativeInterAd(isFriendAd);
    }

    public void CloseNativeInterAd() {
        AdUtils.getInstance().HideNativeInterAd();
    }

    public void SetNativePoolCount(int count){
        AdUtils.getInstance().SetNativePoolCount(count);
    }

    public void SetNativeInterPoolCount(int count){
        AdUtils.getInstance().SetNativeInterPoolCount(count);
    }

    //加载原生Banner广告时的【加载个数】
    public void SetNativeBannerPoolCount(int count){
        AdUtils.getInstance().SetNativeBannerPoolCount(count);
    }

    public void SetBannerPoolCount(int count) {
        AdUtils.getInstance().SetBannerPoolCount(count);
    }

    //后续为平台侧的接口
    private void RewardAdFailed() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "RewardAdFailed", "1");
    }

    private void RewardAdEndPlay() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "RewardAdEndPlay", "1");
    }

    private void ShowRewardEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "ShowRewardEvent", "1");
    }

    private void CloseRewardEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "CloseRewardEvent", "1");
    }

    private void OnRewardClickEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "OnRewardClickEvent", "1");
    }

    private void RequestRewardEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "RequestRewardEvent", "1");
    }

    private void ReceiveRewardEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "ReceiveRewardEvent", "1");
    }

    private void RequestInterEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "RequestInterEvent", "1");
    }

    private void ReceiveInterEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "ReceiveInterEvent", "1");
    }

    private void ShowInterEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "ShowInterEvent", "1");
    }

    private void OnInterClick() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "OnInterClick", "1");
    }

    private void CloseInterEvent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "CloseInterEvent", "1");
    }
    //原生
    private void ShowNativeBannerContent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "ShowNativeBannerContent", "1");
    }

    private void HideNativeBannerContent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "HideNativeBannerContent", "1");
    }

    private void FlyNativeBannerRocket() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "FlyNativeBannerRocket", "1");
    }

    private void ClickCloseNativeBannerBtn() {
        // Unity receives the method name ClickCloseNativeBanner, not this Java method's name, so
        // the C# handler must use that name.
        UnityPlayer.UnitySendMessage("PlatformHelper", "ClickCloseNativeBanner", "1");
    }

    private void HideNativeInterContent() {
        UnityPlayer.UnitySendMessage("PlatformHelper", "HideNativeInterContent", "1");
    }

    /**
     * The three purchase methods pass the SDK's result string to Unity unchanged; its format is
     * set by the SDK.
     */
    private void BackBuyProductFinish(String result) {
        UnityPlayer.UnitySendMessage("PlatformHelper", "BackBuyProductFinish", result);
    }

    private void BackProductInfoList(String result) {
        UnityPlayer.UnitySendMessage("PlatformHelper", "BackProductInfoList", result);
    }

    private void BackProductPurchaseData(String result) {
        UnityPlayer.UnitySendMessage("PlatformHelper", "BackProductPurchaseData", result);
    }

    /**
     * Each pattern {0, d} with repeat -1 means no initial delay and one buzz of d ms: type 0 gives
     * 100 ms, 1 gives 300 ms and 2 gives 700 ms. Any other value does nothing.
     */
    public void Virbrate(int vibrateType) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        switch (vibrateType) {
            case 0:
                vibrator.vibrate(new long[] {0, 100}, -1);
                break;
            case 1:
                vibrator.vibrate(new long[] {0, 300}, -1);
                break;
            case 2:
                vibrator.vibrate(new long[] {0, 700}, -1);
                break;
        }
    }

    /**
     * size is used as the Toast duration, so it must be Toast.LENGTH_SHORT (0) or
     * Toast.LENGTH_LONG (1). Unity may call from its own thread, so the toast is shown on the UI
     * thread.
     */
    public void  ShowTips(String text,int size){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyActivity.this, text, size).show();
            }
        });
    }

    ////////////////////////////////////////////////////////////////* 渠道 *////////////////////////////////////////////////////////////////////
    //华为联运登录
    private void HuaWeiLogin() {
        AdUtils.getInstance().LoginSdkWhenNeed(this);
    }

    /**
     * Each purchase request registers its own ProductEvent that forwards all three result kinds,
     * so Unity gets whichever kind the SDK reports back for this call.
     */
    public void BuyProduct(String productID, int type) {
        AdUtils.getInstance().BuyProduct(this, productID, type, new ProductEvent() {
            @Override
            public void BackBuyProductFinish(String result) {
                // The MyActivity.this qualifier is required: inside the anonymous ProductEvent, an
                // unqualified BackBuyProductFinish would call the listener's own method and
                // recurse forever.
                MyActivity.this.BackBuyProductFinish(result);
            }

            @Override
            public void BackProductInfoList(String result) {
                MyActivity.this.BackProductInfoList(result);
            }

            @Override
            public void BackProductPurchaseData(String result) {
                MyActivity.this.BackProductPurchaseData(result);
            }
        });
    }

    public void GetProductInfoList(String[] mProductNames, int dataType) {
        // Copies the array into a list in the same order; an empty array gives an empty list, and
        // a null array throws at .length.
        List<String> productsArray = new ArrayList<>();
        for (int i = 0; i < mProductNames.length; i++) {
            productsArray.add(mProductNames[i]);
        }

        AdUtils.getInstance().GetProductsInfoList(this, productsArray, dataType, new ProductEvent() {
            @Override
            public void BackBuyProductFinish(String result) {
                MyActivity.this.BackBuyProductFinish(result);
            }

            @Override
            public void BackProductInfoList(String result) {
                MyActivity.this.BackProductInfoList(result);
            }

            @Override
            public void BackProductPurchaseData(String result) {
                MyActivity.this.BackProductPurchaseData(result);
            }
        });
    }

    /**
     * Uses the same three-way forwarding listener as BuyProduct and GetProductInfoList.
     */
    public void GetProductPurchaseData(int dataType) {
        AdUtils.getInstance().GetProductPurchaseData(this, dataType, new ProductEvent() {
            @Override
            public void BackBuyProductFinish(String result) {
                MyActivity.this.BackBuyProductFinish(result);
            }

            @Override
            public void BackProductInfoList(String result) {
                MyActivity.this.BackProductInfoList(result);
            }

            @Override
            public void BackProductPurchaseData(String result) {
                MyActivity.this.BackProductPurchaseData(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, goes to the SDK after the framework's
        // own handling; any filtering by requestCode is left to the SDK.
        AdUtils.getInstance().OnActivityCheck(this, requestCode, resultCode, data);
    }
    /**
     * 登录平台
     *
     * */
    public void LoginPlatform() {
        // Success can arrive as a code, a uid or full user info, each under its own Unity method.
        // On the failure paths only msg is forwarded and eventCode is dropped, and OnLoginState is
        // ignored.
        AccountUtils.getInstance().LoginPlatform(this, new AccountLoginEventListener() {

            @Override
            public void OnLoginSuccessByCode(String code) {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginSuccessByCode", code);
            }

            @Override
            public void OnLoginSuccessByUid(String uid) {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginSuccessByUid", uid);
            }

            @Override
            public void OnLoginSuccessByUserInfo(String uid, String username, String avatar) {
                // Unity must parse exactly the keys "uid", "nickname" and "avator". Android's
                // JSONObject.put removes the key when the value is null, so a null field is left
                // out of the JSON rather than sent as null.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", uid);
                    jsonObject.put("nickname", username);
                    jsonObject.put("avator", avatar);
                    Log.d("Get User Info", jsonObject.toString());
                    UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginSuccessByUserInfo", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnLoginFailed(int eventCode, String msg) {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginFailed", msg);
            }

            @Override
            public void OnRealNameSuccess() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnRealNameSuccess", "1");
            }

            @Override
            public void OnRealNameFailed(int eventCode, String msg) {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnRealNameFailed", msg);
            }

            @Override
            public void OnRealNameUnderAge() {
                UnityPlayer.UnitySendMessage("PlatformHelper", "OnRealNameUnderAge", "1");
            }

            @Override
            public void OnLoginState(int state) {}
        });
    }

    /************* OPPO渠道退出游戏接口 ***********/
    public void OppoExitGame() {

    }

    public void loadAdWithCallback() {

    }
    /************** 启动外加载 **************/
    public void LoadAd() {

    }

    private void LoadNativeAd() {

    }

    /************** 启动外加载大插屏 **************/
    public void LoadInterAd() {

    }

    private void LoadNativeInterAd() {

    }
    /************** 启动外加载Banner **************/
    public void LoadImageAd() {

    }
    /************** 启动外加载视频 **************/
    public void LoadRewardAd() {

    }

    public void LogPurchase() {
    }

    public void LogShowAd() {
    }

    public void LogShowRewardVideo() {
    }

    public void LogLevelUp(int level) {
    }

    public void LogWeekStay() {
    }

    public void LogNextDay() {
    }

    public int GetAbTest(String abTest, int value) {
        return 0;
    }

}
