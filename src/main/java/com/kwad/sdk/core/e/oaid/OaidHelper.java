/*
 * Gathers two service replies into one OaidResult. OaidCallback stores the id string and
 * AdTrackingCallback stores the limit-ad-tracking flag, each only for result code 0 and only once
 * result has been set. A callback that gets past its try block calls signalDone, which counts down
 * a latch of 2, so a caller awaiting the latch learns when both replies are in.
 * isAdvertisingIdAvailable is a separate static check that the package manager resolves a fixed
 * service intent.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kwad.sdk.core.deviceid.ResultCallbackStub;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.CountDownLatch;

import app.crypto.text.StringDecryptKt;

public final class OaidHelper {
   public final OaidHelper.AdTrackingCallback adTrackingCallback = new OaidHelper.AdTrackingCallback();
   // Counted down once by each of the two callbacks
   public final CountDownLatch latch = new CountDownLatch(2);
   public Context mContext;
   public final OaidHelper.OaidCallback oaidCallback = new OaidHelper.OaidCallback();
   /**
    * Stays null until the caller assigns it. While it is null, both callbacks store nothing but
    * still count the latch down.
    */
   public OaidResult result;

   /**
    * Static entry used by both inner callbacks. Each call lowers the latch by one, and counting
    * below zero has no effect.
    */
   public static void signalDone(OaidHelper helper) {
      try {
         helper.latch.countDown();
      } catch (Exception e) {
         StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 50));
         sb.append(e.getMessage());
      }

   }

   /**
    * Returns true only when at least one service answers the intent within the given package. An
    * empty match list or any exception, such as a null context, gives false.
    */
   public static boolean isAdvertisingIdAvailable(Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 81));
         intent.setPackage(StringDecoder.decode(new byte[]{}, 117));
         if (!packageManager.queryIntentServices(intent, 0).isEmpty()) {
            return true;
         }
      } catch (Exception e) {
      }
      return false;
   }

   public final class AdTrackingCallback extends ResultCallbackStub {
      @Override
      public final void onResult(int code, Bundle bundle) {
         new StringBuilder(StringDecoder.decode(new byte[]{}, 30)).append(code)
               .append(StringDecryptKt.decryptString(new byte[]{}, 103)).append(bundle);
         // A non-zero code skips the bundle entirely and goes straight to signalDone, so the latch
         // still moves.
         if (code == 0) {
            try {
               if (OaidHelper.this.result != null) {
                  // Bundle.getBoolean yields false when the key is absent.
                  boolean limitAdTracking = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 89));
                  OaidHelper.this.result.limitAdTracking = limitAdTracking;
                  StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 31));
                  sb.append(limitAdTracking);
               }
            } catch (Throwable e) {
               StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 17));
               sb.append(e.getMessage());
               return;
            }
         }

         // Reached for any code, and for code 0 only when the try block above completed.
         OaidHelper.signalDone(OaidHelper.this);
      }
   }

   public final class OaidCallback extends ResultCallbackStub {
      @Override
      public final void onResult(int code, Bundle bundle) {
         new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 129)).append(code)
               .append(StringDecryptKt.decryptString(new byte[]{}, 6)).append(bundle);
         if (code == 0) {
            try {
               OaidResult oaidResult = OaidHelper.this.result;
               if (oaidResult != null) {
                  // Bundle.getString yields null for a missing key, so oaid can be null even with
                  // code 0.
                  oaidResult.oaid = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 111));
               }
            } catch (Throwable e) {
               StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 54));
               sb.append(e.getMessage());
               return;
            }
         }

         OaidHelper.signalDone(OaidHelper.this);
      }
   }

   /**
    * Filled field by field by the two callbacks. Any reply that never arrives leaves its field at
    * the default, false or null.
    */
   public static final class OaidResult {
      public boolean limitAdTracking;
      public String oaid;
   }
}
