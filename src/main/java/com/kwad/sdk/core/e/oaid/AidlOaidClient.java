/*
 * Fetches an id string from a bound system service. getOAID binds with a fixed action and
 * component, then waits on a one-slot queue for the binder that the connection callback puts
 * there. It reads the id through IDeviceIdProvider.DeviceIdProxy and then unbinds. Every exception
 * is swallowed, so callers get an empty string instead of an error.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.deviceid.IDeviceIdProvider;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.text.StringDecryptKt;

public final class AidlOaidClient {
   /**
    * Hands the binder from the connection callback to the thread waiting in getOAID.
    */
   private ServiceConnection serviceConnection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            AidlOaidClient.getBinderQueue(AidlOaidClient.this).put(binder);
         } catch (Exception e) {
         }

      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };
   private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
   private Context mContext;

   public AidlOaidClient(Context context) {
      this.mContext = context;
   }

   public static LinkedBlockingQueue getBinderQueue(AidlOaidClient client) {
      return client.binderQueue;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Intent intent = new Intent();
         intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 157));
         intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 208),
               StringDecoder.decode(new byte[]{}, 110)));
         // Flag 1 is Context.BIND_AUTO_CREATE. If bindService returns false, nothing is awaited
         // and no unbind is needed.
         if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
            try {
               // Blocks the calling thread for up to 3000 ms. poll returns null if no connection
               // arrived in that time.
               IBinder binder = this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
               oaid = new IDeviceIdProvider.DeviceIdProxy(binder).getID();
               StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 250));
               sb.append(oaid);
            } catch (Exception e) {
            } finally {
               // Runs after a successful read or an exception, so the bind made above is released.
               this.mContext.unbindService(this.serviceConnection);
            }
         }
      } catch (Exception e) {
      }
      return oaid;
   }
}
