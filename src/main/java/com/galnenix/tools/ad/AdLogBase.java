/*
 * Base for event-log adapters: InitLogSystem stores the activity and debug flag for subclasses,
 * LogEvent does nothing here, and DebugLog writes an event name and parameter to Logcat.
 */
package com.galnenix.tools.ad;

import android.app.Activity;
import android.util.Log;

public class AdLogBase {
   protected Activity _context = null;
   protected boolean _debug = false;
   public void InitLogSystem(Activity context, boolean debug) {
      _context = context;
      _debug = debug;
   }
   /**
    * Empty in the base class, so logging through a plain AdLogBase records nothing.
    */
   public void LogEvent(String eventName, String eventParam) {

   }

   protected void DebugLog(String eventName, String eventParam) {
      Log.d("AdLogTag","LogEventName : " + eventName + "\nLog Param : " + eventParam);
   }
}
