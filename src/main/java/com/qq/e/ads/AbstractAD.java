/*
 * Base class for loading an ad of type T. loadAd or loadAdWithExtra checks the input, requestAd
 * checks that the SDK manager is initialized, and doLoadAd checks manifest components, gets a
 * factory on the shared executor, then builds the ad on the main thread through the subclass's
 * createAd. Outcomes reach subclasses through onAdLoaded, or through onAdError by way of
 * notifyError, which always delivers on the main thread. The instance flags track progress, and
 * the static sFirstLoad flag lets only one load per process be timed for reportLoadTime.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.l.y.StringDecoder;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

public abstract class AbstractAD<T> {
  /**
   * Shared by all instances and subclasses. Once compareAndSet flips it to false it stays false,
   * so later loads keep loadStartTime at -1 and report no time.
   */
  public static final AtomicBoolean sFirstLoad = new AtomicBoolean(true);
  public T adObject;
  public volatile boolean requested;
  public volatile boolean loadFinished = false;
  public volatile boolean loadStarted = false;
  public volatile long loadStartTime = -1L;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Returns loadFinished, and arms the timer only while this instance has not finished a load.
   */
  public final boolean startLoadTimerIfFirst() {
    if (!loadFinished) {
      // only the first load in the process records its start time
      if (sFirstLoad.compareAndSet(true, false)) {
        this.loadStartTime = SystemClock.elapsedRealtime();
      }
    }
    return loadFinished;
  }

  public final void loadAd(final Context context, final String posId) {
    if (context == null || TextUtils.isEmpty(posId)) {
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 67));
      this.notifyError(2001);
      return;
    }
    requestAd(context, posId, "");
  }

  public final void loadAdWithExtra(final Context context, final String posId, final String serverExtraInfo) {
    // Unlike loadAd, this rejects an empty extra string with 2001; loadAd itself passes "" on to
    // requestAd.
    if (context == null || TextUtils.isEmpty(posId) || TextUtils.isEmpty(serverExtraInfo)) {
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 82));
      this.notifyError(2001);
      return;
    }
    requestAd(context, posId, serverExtraInfo);
  }

  public final void requestAd(final Context context, String posId, String serverExtraInfo) {
    // Set even when the manager is not initialized and 2003 follows.
    requested = true;
    if (GDTManager.getInstance().isInitialized()) {
      doLoadAd(context, GDTManager.getInstance().getAppId(), posId, serverExtraInfo);
    } else {
      this.notifyError(2003);
    }
  }

  public final void notifyError(final int errorCode) {
    // Runs onAdError directly on the main thread and posts it otherwise, so subclasses always get
    // errors on the main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      this.onAdError(errorCode);
    } else {
      this.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          onAdError(errorCode);
        }
      });
    }
  }

  public final void doLoadAd(final Context context, final String appId, final String posId, final String serverExtraInfo) {
    if (!ManifestChecker.hasRequiredComponents(context)) {
      GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 195));
      this.notifyError(4002);
      return;
    }
    // Set before the background work, so isReady turns true once the manifest check passes, even
    // if the load later fails.
    loadStarted = true;
    GDTManager.EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final POFactory poFactory = GDTManager.getInstance().getPOFactoryProvider().getPOFactory();
          // Only the factory lookup runs off the main thread; createAd and the callbacks run on
          // the main thread through mainHandler.
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              try {
                if (poFactory != null) {
                  adObject = createAd(context, poFactory, appId, posId, serverExtraInfo);
                  // Set on every outcome before notifying, so a later startLoadTimerIfFirst call
                  // no longer arms the timer.
                  loadFinished = true;
                  if (adObject == null) { // 加载失败
                    notifyError(200103);
                  } else {
                    reportLoadTime();
                    onAdLoaded(adObject);
                  }
                } else {
                  loadFinished = true;
                  notifyError(200102);
                }
              } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 253), e);
                loadFinished = true;
                notifyError(2001);
              }
            }
          });
        } catch (Throwable e) {
          // Catches a failed lookup or post and reports it with 200102, the same code as a null
          // factory.
          GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 169), e);
          loadFinished = true;
          notifyError(200102);
        }
      }
    });
  }

  public abstract T createAd(Context context, POFactory activator, String appId, String posId, String serverExtraInfo);

  public abstract void onAdLoaded(T ad);

  public abstract void onAdError(int errorCode);

  /**
   * This does not mean an ad loaded, only that a request passed the manifest check.
   */
  public final boolean isReady() {
    return requested && loadStarted;
  }

  public final void logError(String message) {
    GDTLogger.e(this.getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 212) + message + StringDecryptKt.decryptString(new byte[]{}, 162));
  }

  public final void reportLoadTime() {
    // Only the instance that took the first-load timer has a positive start. For example, a start
    // at 1000 ms and a load at 1350 ms stores 350.
    if (loadStartTime > 0L) {
      try {
        // Any failure is swallowed here; otherwise it would reach the caller's catch and turn a
        // loaded ad into error 2001.
        GlobalSetting.getSettings()
                .putOpt(StringDecoder.decryptString(new byte[]{}, 92),
                        SystemClock.elapsedRealtime() - loadStartTime);
      } catch (Throwable e) {
      }
    }
  }
}
