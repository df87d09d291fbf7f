/*
 * Sets up the push service in the main process and turns each push result into an analytics event.
 * init only logs and then hands off to initSuperPush. initSuperPush reads a stored flag to choose
 * the debug setting, adds a result listener, and only then calls the service's init. reInit only
 * calls stop on the service and starts nothing again.
 */
package com.telririo.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;

import java.util.HashMap;

import app.analytics.AnalyticsManager;
import app.core.PushApi;
import app.core.PushListener;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import app.util.ProcessUtils;

public class PushInitializer {

  private final String TAG = StringDecoder.decryptString(new byte[]{}
          ,33);

  private void initSuperPush(Context context) {
    // push is only set up in the main process
    if (!ProcessUtils.isMainProcess(context)) {
      return;
    }
    // autoStart is true only when the stored flag is exactly 1, so 0, 2 or -1 all give false; the
    // same value then turns the push service's debug mode on or off.
    boolean autoStart = DeviceInfo.getStoredFlag() == 1;
    // The boolean is joined to the decoded prefix, so the logged message ends in "true" or
    // "false".
    String fwMsg = StringDecoder.decryptString(new byte[]{}
            ,3) + autoStart;
    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}
            ,83), fwMsg);

    // Each step fetches the instance again through the companion instead of holding it in a local.
    PushApi.Companion companion = PushApi.Companion;
    companion.getInstance().setDebugEnabled(autoStart);
    // Each result carries two strings. The listener logs them, puts them into one map, and reports
    // one of two analytics events depending on how the second string begins.
    companion.getInstance().addListener(new PushListener() {
      @Override
      public void onResult(@NonNull String s, @NonNull String s1) {
        String msg = StringDecoder.decryptString(new byte[]{}
                ,226) + s + StringDecryptKt.decryptString(new byte[]{}
                ,166) + s1;
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}
                ,60), msg);

        // A new map is built for each callback, so events never share a parameter map.
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}
                ,213), s);
        map.put(StringDecryptKt.decryptString(new byte[]{}
                ,3), s1);
        // A prefix match selects the event. Both branches send the same map, and only the log text
        // and the event name differ.
        if (!s1.startsWith(StringDecoder.decryptString(new byte[]{}
                ,118))) {
          LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}
                  ,234), StringDecryptKt.decryptString(new byte[]{}
                  ,213));
          AnalyticsManager.getInstance().event(context, StringDecryptKt.decryptString(new byte[]{}
                  ,113), map);
        } else {
          LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}
                  ,230), StringDecoder.decryptString(new byte[]{}
                  ,38));
          AnalyticsManager.getInstance().event(context, StringDecryptKt.decryptString(new byte[]{}
                  , 28), map);
        }
      }
    });
    // init is called after the debug flag is set and the listener is added.
    companion.getInstance().init(context);

    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}
            ,65), StringDecoder.decryptString(new byte[]{}
            ,236));
  }

  /**
   * Calling this from a process other than the main one only writes the log line, because
   * initSuperPush returns early there.
   */
  public void init(final Context context){
    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}
            ,236), StringDecoder.decryptString(new byte[]{}
            ,140));
    initSuperPush(context);
  }
  /**
   * Only stops the push service. This path makes no main-process check and registers no listener.
   */
  public void reInit(Context context){
    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}
            ,196), StringDecoder.decryptString(new byte[]{}
            ,159));
    PushApi.Companion.getInstance().stop(context);
  }
}
