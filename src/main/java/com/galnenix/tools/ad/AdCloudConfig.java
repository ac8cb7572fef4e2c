/*
 * Downloads a remote key=value properties file and passes it to AdUtils.ReloadConfigByCloudConfig.
 * InitConfig builds the URL from the domain and the app label, then starts an asynchronous OkHttp
 * request. A failed request or a non-200 reply schedules the same download again after one second
 * on a new Timer. Retries stop once repeatRequestCount reaches 10. The counter lives in the
 * singleton and is never reset, so it is shared across InitConfig calls.
 */
package com.galnenix.tools.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class AdCloudConfig {
   private static AdCloudConfig instance = null;
   private final String AD_CONFIG_TAG = "AdCloudConfigTag";
   private String adConfigWebLink = "";
   private OkHttpClient httpClient = null;
   private Context _context = null;
   /**
    * Counts only retries made while the network was validated, so attempts with no connection do
    * not use up the limit of 10.
    */
   private int repeatRequestCount = 0;

   public static synchronized AdCloudConfig getInstance() {
      if(instance == null)
         instance = new AdCloudConfig();
      return instance;
   }

   public void InitConfig(Context context, String domain) {
      _context = context;
      if(domain == null || domain.equals("")) {
         Log.d(AD_CONFIG_TAG, "无广告云控链接");
         return;
      }
      // Nothing is inserted between the parts: domain "d/" with label "Game" gives
      // "d/Game/AppConfig", so the domain must end with a slash. The app label must be a string
      // resource, since labelRes is used as a resource id.
      adConfigWebLink = domain +
                        context.getResources().getString(context.getApplicationInfo().labelRes) +
                        "/AppConfig";
      DownloadConfig();
   }

   private void DownloadConfig() {
      // Created once and reused by every retry.
      if(httpClient == null)
         httpClient = new OkHttpClient();
      Request request = new Request.Builder()
         .url(adConfigWebLink).build();
      Call call = httpClient.newCall(request);
      call.enqueue(new Callback() {
         @Override
         public void onFailure(@NotNull Call call, @NotNull IOException e) {
            // Trace: a failure at count 9 with a working network raises the count to 10 and
            // retries; the next failure returns here with no further download scheduled.
            if(repeatRequestCount >= 10)
               return;
            // Without a validated network the counter is not advanced, so retries continue every
            // second until connectivity returns.
            if(CheckNetworkState(_context))
               ++repeatRequestCount;
            RepeatRequest();
            Log.d(AD_CONFIG_TAG, "下载失败，重试:" + repeatRequestCount);
         }

         @Override
         public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
            if(response.code() != 200) {
               // The failed response is closed before retrying so that its connection is released.
               response.close();
               if(repeatRequestCount >= 10)
                  return;
               if(CheckNetworkState(_context))
                  ++repeatRequestCount;
               RepeatRequest();
               Log.d(AD_CONFIG_TAG, "下载失败，重试:" + repeatRequestCount);
               return;
            }
            Properties prop = new Properties();
            // try-with-resources closes the body after parsing. An IOException while parsing
            // leaves onResponse, and nothing here schedules a retry for it.
            try (ResponseBody body = response.body()) {
               prop.load(body.byteStream());
            }
            Log.d(AD_CONFIG_TAG, "下载完成");
            // Runs on an OkHttp worker thread, not on the main thread.
            AdUtils.getInstance().ReloadConfigByCloudConfig(prop);
         }
      });
   }

   private void RepeatRequest() {
      TimerTask task = new TimerTask() {
         @Override
         public void run() {
            DownloadConfig();
         }
      };
      // Each retry gets a new Timer whose single task runs once after 1000 ms.
      Timer timer = new Timer();
      timer.schedule(task, 1000);
   }

   protected boolean CheckNetworkState(Context context)
   {
      // A null context counts as no network.
      if (context != null)
      {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
         // Below Android 6 the availability of the active NetworkInfo is used. From Android 6 on,
         // the active network must have the VALIDATED capability; a null active network yields
         // null capabilities and so false.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
         {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null)
            {
               return activeNetInfo.isAvailable();
            }
         }
         else
         {
            NetworkCapabilities params = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (params != null)
            {
               if (params.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
               {
                  return true;
               }
            }
         }
      }
      return false;
   }
}
