/*
 * A singleton that sits between the game activity and the ad, logging and product code. InitAdSdk
 * must run first: it loads the properties and sets _application, which IsShowIdCardView and the
 * later Init calls depend on. The reward and interstitial adapters are looked up by class name
 * through AccountUtils.GetAdapterByType and may be null, so every use checks for null first.
 * ReloadConfigByCloudConfig later merges cloud values into the properties and the switcher fields,
 * and passes new unit ids to adapters that already exist. Ad kinds with no adapter are empty
 * methods that report not ready, and product calls answer at once through the ProductEvent.
 */
package com.galnenix.tools.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;

public class AdUtils {
   private static AdUtils instance = null;
   private final String AD_UTILS_TAG = "AdUtilsTag";
   private Application _application = null;
   /**
    * This is the last activity passed to any Init*Sdk call, and it is the one that OnExitKeyEvent
    * finishes.
    */
   private Activity _context = null;
   /**
    * This starts empty, so getProperty returns null before InitAdSdk runs.
    */
   private Properties _properties = new Properties();
   /**
    * The Set* methods and the cloud reload write this object field by field, and
    * get_adSwitcherConfig hands out this same object.
    */
   private AdSwitcherConfig _adSwitcherConfig = new AdSwitcherConfig();
   private RewardAdBase _rewardAdAdapter = null;
   private InterAdBase _interAdAdapter = null;
   private AdLogBase _adLog = null;

   /**
    * The instance is created lazily on first use, and the synchronized method keeps two threads
    * from each creating one.
    */
   public static synchronized AdUtils getInstance() {
      if(instance == null)
         instance = new AdUtils();
      return instance;
   }

   public AdSwitcherConfig get_adSwitcherConfig() {
      return _adSwitcherConfig;
   }

   /*初始化广告SDK，读取配置并初始化渠道核心适配器*/
   public void InitAdSdk(Application context) {
      _application = context;
      // The whole Properties object is replaced here, so cloud values merged in before this call
      // are dropped.
      _properties = AccountUtils.GetProperty(context);
      // If GetAdapterByType returns null for this class name, the core Init is skipped and the
      // rest of the setup goes on.
      AdCoreBase coreAdapter = AccountUtils.GetAdapterByType("com.galnenix.tools.ad.game233.Game233AdCore", AdCoreBase.class);  //233广告
      if(coreAdapter != null)
         coreAdapter.Init(context, _properties.getProperty("AdAppId"), _properties.getProperty("AdAppKey"),
                          _properties.getProperty("AdUnitParameters"), _properties.getProperty("AppNum"));
   }

   /*用户同意隐私协议后，开始下载云控配置*/
   public void OnPrivacyAgree(Activity context, boolean isFirstAgree) {
      // The fetch domain comes from the properties loaded in InitAdSdk, so that call must have run
      // first.
      AdCloudConfig.getInstance().InitConfig(context, _properties.getProperty("AdConfigDomain"));
   }

   /*用云控配置覆盖本地配置*/
   public void ReloadConfigByCloudConfig(Properties prop) {
      // Cloud keys overwrite local keys of the same name, and local keys that are absent from the
      // cloud stay as they were.
      _properties.putAll(prop);
      // Each public field of AdSwitcherConfig is matched by its exact name to a key, e.g.
      // "nativeBannerPoolCount=9" sets that field to 9.
      for(Field field : AdSwitcherConfig.class.getFields()) {
         if(!prop.containsKey(field.getName()))
            continue;
         try {
            // The value is trimmed and parsed as an int. If it does not parse, or the field can't
            // take an int, the stack trace is printed, the field keeps its old value and the loop
            // moves on.
            field.setInt(_adSwitcherConfig, Integer.parseInt(prop.getProperty(field.getName()).trim()));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      // A new unit id is pushed only to an adapter that already exists. Otherwise it waits in
      // _properties until InitRewardAdSdk or InitInterAdSdk reads it.
      if(prop.containsKey("RewardAdUnit") && _rewardAdAdapter != null)
         _rewardAdAdapter.RefreshAd(prop.getProperty("RewardAdUnit"));
      if(prop.containsKey("InterAdUnit") && _interAdAdapter != null)
         _interAdAdapter.RefreshAd(prop.getProperty("InterAdUnit"));
      Log.d(AD_UTILS_TAG, "云控配置已应用");
   }

   /*是否显示实名认证页面*/
   public boolean IsShowIdCardView() {
      // This is true only when ShowIdCardView parses as true (null or any other text gives false)
      // and idCardResult has not been stored yet. Because of the && order, the preferences are
      // read only when the switch is on.
      return Boolean.parseBoolean(_properties.getProperty("ShowIdCardView")) &&
             !_application.getSharedPreferences("idCardResult", Context.MODE_PRIVATE).getBoolean("idCardResult", false);
   }

   /*返回键退出游戏*/
   public boolean OnExitKeyEvent(int keyCode, KeyEvent event) {
      // This always returns true, so the key counts as handled even when no activity has been
      // stored and nothing is finished.
      if(_context != null)
         _context.finish();
      return true;
   }

   /*激励视频*/
   public void InitRewardAdSdk(Activity context, AdEventListener listener) {
      // Each Init*Sdk call replaces _context with its own activity.
      _context = context;
      _rewardAdAdapter = AccountUtils.GetAdapterByType("com.galnenix.tools.ad.game233.Game233RewardAd", RewardAdBase.class);
      if(_rewardAdAdapter != null)
         _rewardAdAdapter.InitAd(context, _properties.getProperty("RewardAdUnit"), listener);
   }

   /**
    * Returns false when no adapter was created, and otherwise whatever the adapter reports.
    */
   public boolean IsRewardReady() {
      return _rewardAdAdapter != null && _rewardAdAdapter.IsReady();
   }

   public void ShowRewardAd() {
      if(_rewardAdAdapter != null)
         _rewardAdAdapter.ShowAd();
   }

   /*插屏*/
   public void InitInterAdSdk(Activity context, AdEventListener listener) {
      _context = context;
      _interAdAdapter = AccountUtils.GetAdapterByType("com.galnenix.tools.ad.game233.Game233InterAd", InterAdBase.class);
      if(_interAdAdapter != null)
         _interAdAdapter.InitAd(context, _properties.getProperty("InterAdUnit"), listener);
   }

   public boolean IsInterReady() {
      return _interAdAdapter != null && _interAdAdapter.IsReady();
   }

   public void ShowInterAd() {
      if(_interAdAdapter != null)
         _interAdAdapter.ShowAd();
   }

   /*打点*/
   public void InitAdLogSdk(Activity context, boolean debug) {
      _context = context;
      // A plain AdLogBase is created directly rather than looked up by name, so logging works once
      // this call has run.
      _adLog = new AdLogBase();
      _adLog.InitLogSystem(context, debug);
   }

   /**
    * Events logged before InitAdLogSdk are dropped without notice.
    */
   public void LogEvent(String eventName, String eventParam) {
      if(_adLog != null)
         _adLog.LogEvent(eventName, eventParam);
   }

   /*广告开关*/
   public void SetBannerPoolCount(int count) {
      // The setters overwrite the switcher fields directly, and a later cloud reload can overwrite
      // them again under the same field names.
      _adSwitcherConfig.bannerPoolCount = count;
   }

   public void SetNativePoolCount(int count) {
      _adSwitcherConfig.nativePoolCount = count;
   }

   public void SetNativeInterPoolCount(int count) {
      _adSwitcherConfig.nativeInterPoolCount = count;
   }

   public void SetNativeBannerPoolCount(int count) {
      _adSwitcherConfig.nativeBannerPoolCount = count;
   }

   /**
    * The value is stored in nativeClickClose.
    */
   public void SetNativeAutoClose(int minute) {
      _adSwitcherConfig.nativeClickClose = minute;
   }

   public void SetNativeInterIsBottom(int showBottom) {
      _adSwitcherConfig.nativeInterAlignBottom = showBottom;
   }

   public void SetNativeBannerAdRefreshTime(int second) {
      _adSwitcherConfig.nativeBannerAutoRefreshTime = second;
   }

   public void SetNativeBannerClose(int closeDelayTime) {
      _adSwitcherConfig.nativeBannerClose = closeDelayTime;
   }

   /*商品：本渠道没有商店，立即返回未支付和空列表*/
   public void BuyProduct(Activity context, String productID, int type, ProductEvent event) {
      // A JSONException only leaves the object partly filled; the event still fires, so the caller
      // always gets an answer such as {"productID":"gem_100","isSuccess":false}.
      JSONObject result = new JSONObject();
      try {
         result.put("productID", productID);
         result.put("isSuccess", false);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      event.BackBuyProductFinish(result.toString());
   }

   public void GetProductsInfoList(Activity context, List<String> productNames, int dataType, ProductEvent event) {
      // The answer is always the empty array "[]", whatever names are asked for.
      event.BackProductInfoList(new JSONArray().toString());
   }

   public void GetProductPurchaseData(Activity context, int dataType, ProductEvent event) {
      event.BackProductPurchaseData(new JSONArray().toString());
   }

   /*本渠道没有适配器的广告类型：不可用，不展示*/
   public void InitImageAdSdk(Activity context) {}
   /**
    * The Show methods that return boolean report false, meaning nothing was shown.
    */
   public boolean IsImageReady() { return false; }
   public void ShowImageAd() {}
   public void InitSplashAdSdk(Activity context) {}
   public void InitBannerAdSdk(Activity context, FrameLayout view) {}
   public void ShowBannerAd() {}
   public void HideBannerAd() {}
   public void InitNativeAdSdk(Activity context, FrameLayout view) {}
   public boolean IsNativeReady() { return false; }
   public void ShowNativeAd() {}
   public void ShowNativeAd(boolean x, boolean y, int distance) {}
   public void ShowNativeAd(boolean x, boolean y, int distance, boolean randomPos) {}
   public void HideNativeAd() {}
   public void SetNativeAdNormal(boolean isNormal) {}
   public void InitTopNativeAdSdk(Activity context, FrameLayout view) {}
   public void ShowTopNativeAd() {}
   public void HideTopNativeAd() {}
   public void InitNativeInterAdSdk(Activity context, FrameLayout view, NativeInterEventListener listener) {}
   public boolean IsNativeInterReady() { return false; }
   public boolean ShowNativeInterAd() { return false; }
   public boolean ShowNativeInterAd(int checkCloseTime) { return false; }
   public boolean ShowNativeInterAd(boolean isFriendAd) { return false; }
   public void HideNativeInterAd() {}
   public void InitNativeBannerAdSdk(Activity context, FrameLayout view, NativeBannerEventListener listener) {}
   public boolean IsNativeBannerReady() { return false; }
   public void ShowNativeBannerAd() {}
   public void HideNativeBannerAd() {}

   /*本渠道在游戏调用LoginPlatform时登录*/
   public void LoginSdkByAppStart(Activity context) {}
   /**
    * OnActivityCheck ignores every result, so no request code needs handling here.
    */
   public void LoginSdkWhenNeed(Activity context) {}
   public void OnActivityCheck(Activity context, int requestCode, int resultCode, Intent data) {}
}
