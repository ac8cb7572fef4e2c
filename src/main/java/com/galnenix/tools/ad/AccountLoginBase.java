/*
 * Base for login adapters. Login only records the activity, credentials and listener in protected
 * fields that subclasses can read; sessionCode is never set by this code.
 */
package com.galnenix.tools.ad;

import android.app.Activity;

public class AccountLoginBase {
   protected String appId = "";
   protected String appKey = "";
   protected String sessionCode = "";
   protected AccountLoginEventListener _loginEventListener = null;
   protected Activity _context = null;

   public void Login(String inAppId, String inAppKey, AccountLoginEventListener listener, Activity context) {
      _context = context;
      appId = inAppId;
      appKey = inAppKey;
      _loginEventListener = listener;
   }

}
