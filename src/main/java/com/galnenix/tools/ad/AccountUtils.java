/*
 * Loads an account-login adapter by reflection and hands it credentials read from the AppConfig
 * asset. LoginPlatform creates the adapter once, on first use. On every call it then rereads
 * LoginAppId and LoginAppKey from the asset and passes them, with the listener and the activity,
 * to the adapter's Login. The singleton keeps the adapter and the last-read ids between calls.
 */
package com.galnenix.tools.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AccountUtils {
   private static AccountUtils instance = null;
   private String _appId = "";
   private String _appKey = "";
   private Activity _context = null;
   private AccountLoginBase _loginAdapter = null;

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized AccountUtils getInstance() {
      if(instance == null)
         instance = new AccountUtils();
      return instance;
   }

   /*账号登录*/
   public void LoginPlatform(Activity context, AccountLoginEventListener listener) {
      // If no adapter class could be created, the field stays null and the lookup is repeated on
      // the next call; the Login call below needs one of the adapter classes to be present.
      if(_loginAdapter == null)
         GetAccountAdapter();
      InitConfig(context);
      _loginAdapter.Login(_appId, _appKey, listener, context);
   }

   /*初始化配置*/
   private void InitConfig(Context context) {
      Properties pro = GetProperty(context);
      Log.d("配置读取", "配置读取成功");
      SetIdByProperties(pro);
   }

   /*从配置中读取登录 AppId 和 AppKey*/
   private void SetIdByProperties(Properties pro) {
      // A missing key, or a failed read that left the Properties empty, sets the id to null rather
      // than to an empty string, and that null is passed on to the adapter.
      _appId = pro.getProperty("LoginAppId");
      _appKey = pro.getProperty("LoginAppKey");
   }

   /*获取配置*/
   public static Properties GetProperty(Context context) {
      final Properties properties = new Properties();
      // try-with-resources closes the asset stream. A missing asset is logged and an empty
      // Properties is returned instead of an exception.
      try (InputStream in = context.getAssets().open("AppConfig")) {
         properties.load(in);
      } catch (IOException e) {
         e.printStackTrace();
         Log.e("读取配置文件", "读取配置失败，请检查配置文件是否存在");
      }
      return properties;
   }

   /*获取账号适配器*/
   private void GetAccountAdapter() {
      String loginAdapterName = "com.galnenix.tools.ad.game233.Game233AccountLogion";  //233账号
      String loginAdapterName2 = "com.galnenix.tools.game4399.Game4399Account";  //4399账号
      String loginAdapterName3 = "com.galnenix.tools.ad.miad.MiAccountLogin";  //小米账号

      AccountLoginBase loginAdapterTemp = null; //用于适配器实例的创建和判断
      String[] adapterArray = new String[]{
         loginAdapterName, loginAdapterName2, loginAdapterName3
      };
      // Array order is the priority: the first class that loads and instantiates wins, and later
      // names are not tried.
      for(int i=0; i<adapterArray.length; ++i) {
         loginAdapterTemp = GetAdapterByType(adapterArray[i], AccountLoginBase.class);
         if (loginAdapterTemp != null)
            break;
      }

      _loginAdapter = loginAdapterTemp;
   }

   /**
    * Returns null when the class is absent or cannot be instantiated, which lets GetAccountAdapter
    * fall through to the next name.
    */
   static <T> T GetAdapterByType(String adapterClassName, Class<T> type) {
      T AdapterTempInstance = null;
      try {
         Class<?> classType = Class.forName(adapterClassName);
         // Needs an accessible no-arg constructor. The cast is unchecked, so a class that is not
         // of the asked type fails at the caller's assignment, outside this try.
         AdapterTempInstance = (T) classType.newInstance();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return AdapterTempInstance;
   }
}
