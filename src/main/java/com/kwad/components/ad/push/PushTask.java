/*
 * Loads one push ad for the scene of a source ad and shows it as a PushDialog on the main thread,
 * at most once per task. loadPushData requests an ad through AdPrefetcher and builds the dialog. A
 * run is posted on a main-looper handler either after the ad's configured interval when its source
 * ad exits, or after 500 ms when the manager dispatches. run waits for any showing dialog to
 * close, then tryShowPush re-checks the manager's gate before showing. The static sPushing flag is
 * shared by all tasks and lets only one request proceed at a time.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.base.listener.DialogShowListener;
import com.kwad.components.core.dialog.state.DialogDismissListener;
import com.kwad.components.core.dialog.state.DialogStateManager;
import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.PrefetchedAd;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ShowTimeStore;
import com.text.codec.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class PushTask implements Runnable {
   /**
    * Bound to the main looper, so every posted run executes on the main thread, as tryShowPush
    * requires.
    */
   private static final Handler mainHandler = new Handler(Looper.getMainLooper());
   // True while a push ad request is in flight
   private static volatile boolean sPushing = false;
   private final AdTemplate adTemplate;
   /**
    * Delay in milliseconds read from the source ad's info and used when that ad exits.
    */
   private final long pushInterval;
   @Nullable
   private PushDialog pushDialog;
   /**
    * Set just before showing so a later run of the same task cannot show a second time.
    */
   private boolean hasPushed = false;

   public PushTask(@NonNull AdComponent ad) {
      this.adTemplate = ad.getAdTemplate();
      this.pushInterval = AdInfoHelper.getAdPushShowAfterMillis(AdTemplateHelper.getAdInfo(this.adTemplate));
      LogDispatcher.d(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 207) + this.adTemplate.hashCode() + StringDecoder.decode(new byte[]{}, 148) + this.pushInterval);
   }

   @MainThread
   private void tryShowPush() {
      // When the gate is closed nothing is reposted here; a later dispatch from the manager
      // schedules again.
      if (!PushManager.getInstance().canPushNow()) {
         LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 159), StringDecryptKt.decryptString(new byte[]{}, 81));
      } else {
         // Clears the in-flight flag once the gate is open, so another task may start its own
         // request.
         sPushing = false;
         if (hasPushed) {
            return;
         }

        if (pushDialog != null && pushDialog.isReadyToShow()) {
            hasPushed = true;
            pushDialog.show(new DialogShowListener() {
               @Override
               public final void onShow() {
                  ShowTimeStore.setLastShowTime(System.currentTimeMillis());
                  PushController.getInstance().onPushShown();
               }

               @Override
               public final void onDismiss() {
                  LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 209));
                  PushController.getInstance().onPushClosed();
                  // Leaving the manager's list stops further schedulePush calls for this task.
                  PushManager.getInstance().removePushTask(PushTask.this);
               }
            });
         }
      }
   }

   public final void onAdDataChanged(AdComponent ad) {
      AdTemplate adTemplate = ad.getAdTemplate();
      // Every task hears about every exiting ad, so only the one built from the same template goes
      // on.
      if (!adTemplate.equals(this.adTemplate)) {
         LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 125), StringDecryptKt.decryptString(new byte[]{}, 250));
      } else {
         LogDispatcher.d(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 62) + this.pushInterval + StringDecoder.decode(new byte[]{}, 15) + adTemplate.hashCode());
         if (ad.supportPushAd()) {
            // With a pushInterval of 3000, run executes three seconds after the source ad exits;
            // the 1000001 tag lets schedulePush detect this pending post.
            postDelayed(1000001, this, this.pushInterval);
         }
      }
   }

   public final void loadPushData() {
      LogDispatcher.w(StringDecryptKt.decryptString(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 159) + sPushing);
      // Another task's request is in flight, so this task gets no dialog from this call.
      if (sPushing) {
         return;
      }
      // Without a scene no request is made and the shared flag is left as it was.
      if (this.adTemplate.mAdScene != null) {
         sPushing = true;
         AdPrefetcher.requestSingle(this.adTemplate.mAdScene, new AdPrefetcher.PrefetchListener() {
            @Override
            public final void onAdsLoaded(@Nullable List<PrefetchedAd> list) {
               LogDispatcher.d(StringDecoder.decode(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 158) + list);
               if (list != null && list.size() > 0) {
                  // Only the first returned ad is used; any others are ignored.
                  AdTemplate adTemplate = list.get(0).getAdTemplate();
                  if (!AdInfoHelper.hasPushTkTemplate(AdTemplateHelper.getAdInfo(adTemplate))) {
                     sPushing = false;
                     LogDispatcher.d(StringDecoder.decode(new byte[]{}, 47), StringDecryptKt.decryptString(new byte[]{}, 92));
                  } else {
                     LogDispatcher.d(StringDecoder.decode(new byte[]{}, 154), StringDecryptKt.decryptString(new byte[]{}, 161));
                     Context context = ServiceProvider.getContext();
                     // The flag stays set after success until tryShowPush clears it, blocking
                     // other tasks' requests meanwhile.
                     pushDialog = new PushDialog(context, adTemplate);
                  }
               } else {
                  // A null or empty result frees the flag so a later load can try again.
                  sPushing = false;
               }

            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
               LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 32), StringDecryptKt.decryptString(new byte[]{}, 197) + errorMsg);
               sPushing = false;
            }

            @Override
            public final void onRequestResult(int adNum) {
            }
         });
      }
   }

   public final void schedulePush() {
      LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 48),StringDecryptKt.decryptString(new byte[]{}, 112));
      // The handler is shared, so while any task's interval post is pending no extra 500 ms post
      // is added.
      if (!mainHandler.hasMessages(1000001)) {
         LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 96), StringDecryptKt.decryptString(new byte[]{}, 96));
         postDelayed(1000002, this, 500L);
      }
   }

   public final void run() {
      // Wait until the currently showing dialog is gone before trying to push
      if (DialogStateManager.getInstance().isShowing()) {
         DialogStateManager.getInstance().addDismissListener(new DialogDismissListener() {
            @Override
            public final void onDismissed() {
               // The listener removes itself first so one dismissal triggers tryShowPush only
               // once.
               DialogStateManager.getInstance().removeDismissListener(this);
               tryShowPush();
            }
         });
      } else {
         tryShowPush();
      }
   }

   private static void postDelayed(int what, Runnable runnable, long delayMillis) {
      // Obtaining the message with a runnable makes the handler run that runnable, and the what
      // tag lets hasMessages find it.
      Message message = Message.obtain(mainHandler, runnable);
      message.what = what;
      mainHandler.sendMessageDelayed(message, delayMillis);
   }
}
