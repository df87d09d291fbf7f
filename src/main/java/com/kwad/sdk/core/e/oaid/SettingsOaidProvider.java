/*
 * Looks up the id in system settings first, and asks a bound service only when no value is found
 * there. getOAID tries Settings.Global, on API 17 and later, and then Settings.Secure under fixed
 * keys, returning the first non-empty value. Otherwise queryServiceOaid checks
 * OaidHelper.isAdvertisingIdAvailable, binds, and takes the binder from the one-slot queue filled
 * by the connection callback. It registers the helper's callbacks through ListenerServiceStub and
 * waits on the helper's latch before unbinding.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.deviceid.ListenerServiceStub;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class SettingsOaidProvider {
   /**
    * Delivers the binder to the thread in queryServiceOaid. put blocks if the single slot is still
    * full.
    */
   private ServiceConnection serviceConnection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 209));
            sb.append(binder);
            SettingsOaidProvider.getBinderQueue(SettingsOaidProvider.this).put(binder);
         } catch (Exception e) {
         }

      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };
   private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
   private Context mContext;

   public SettingsOaidProvider(Context context) {
      this.mContext = context;
   }

   /**
    * Returns null when the availability check or bindService fails, because result is assigned
    * only after both succeed. After a timeout it returns whatever fields the callbacks have stored
    * so far.
    */
   private OaidHelper.OaidResult queryServiceOaid() {
      OaidHelper helper = new OaidHelper();
      helper.mContext = this.mContext;

      try {
         Intent intent = new Intent();
         intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 199));
         intent.setPackage(StringDecoder.decode(new byte[]{}, 171));
         // && short-circuits, so no bind is tried, and none needs undoing, when the availability
         // check fails.
         if (OaidHelper.isAdvertisingIdAvailable(this.mContext)
               && this.mContext.bindService(intent, this.serviceConnection, 1)) {
            try {
               // Set before any callback can fire, so replies have a target to fill. Replies that
               // arrive while it is null store nothing.
               helper.result = new OaidHelper.OaidResult();
               // Waits up to 3000 ms for the connection. poll returns null on timeout.
               IBinder binder = this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
               ListenerServiceStub service = new ListenerServiceStub(binder);
               service.registerListener(helper.oaidCallback);
               service.unregisterListener(helper.adTrackingCallback);
               // Waits until both callbacks have reported or the timeout passes
               helper.latch.await(3000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
            } finally {
               // Releases the binding after the wait ends or any exception, on every path where
               // the bind succeeded.
               this.mContext.unbindService(this.serviceConnection);
            }
         }
      } catch (Throwable e) {
         StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 66));
         sb.append(e);
      }

      return helper.result;
   }

   public static LinkedBlockingQueue getBinderQueue(SettingsOaidProvider provider) {
      return provider.binderQueue;
   }

   public final String getOAID() {
      String emptyOaid = "";
      String settingsOaid = "";

      try {
         // Settings.Global exists from API 17. Older devices start with "" and go straight to
         // Settings.Secure.
         if (Build.VERSION.SDK_INT >= 17) {
            settingsOaid = Settings.Global.getString(this.mContext.getContentResolver(),
                  StringDecoder.decode(new byte[]{}, 143));
         } else {
            settingsOaid = "";
         }

         // TextUtils.isEmpty treats null and "" alike, so a missing Global entry also falls
         // through to Secure.
         if (TextUtils.isEmpty(settingsOaid)) {
            settingsOaid = Settings.Secure.getString(this.mContext.getContentResolver(),
                  StringDecoder.decode(new byte[]{}, 119));
         }

         StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 176));
         sb.append(settingsOaid);
      } catch (Throwable e) {
      }

      // An exception above leaves settingsOaid at its last value. A null or empty value falls back
      // to the service.
      if (settingsOaid != null && !settingsOaid.isEmpty()) {
         return settingsOaid;
      }

      // Falls back to asking the advertising id service
      OaidHelper.OaidResult result = this.queryServiceOaid();
      // Can return null when a result was created but the id callback never stored a string.
      return result != null ? result.oaid : emptyOaid;
   }
}
