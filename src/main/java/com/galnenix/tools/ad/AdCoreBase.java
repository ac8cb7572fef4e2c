/*
 * Holds the five values an ad core adapter is started with; Init only copies them into protected
 * fields for subclasses to read. AdUtils.InitAdSdk fills them from the loaded properties.
 */
package com.galnenix.tools.ad;

import android.app.Application;

/**
 * Base of the channel's core adapter. Only stores the arguments; the channel adapter initialises
 * its SDK with them.
 */
public class AdCoreBase {
   protected Application _context = null;
   protected String _channel = "";
   protected String _game = "";
   protected String _adunitParameters = "";
   protected String _appNum = "";

   public void Init(Application context, String channel, String game, String adunitParameters, String appNum) {
      _context = context;
      _channel = channel;
      _game = game;
      _adunitParameters = adunitParameters;
      _appNum = appNum;
   }
}
