/*
 * Wraps a hybrid ad object built by the factory and forwards URL loads to it. The constructor
 * stores the setting and listener before it starts loading, so createAd can pass them on. A
 * one-count latch is released on either load success or error. Calls to loadUrl made before
 * loading finishes wait for it on a background thread.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.lib.strings.StringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import runtime.strings.cipher.impl.StringCipher;

public class HybridAD extends AbstractAD<HADI> implements HADI {

  public HybridADSetting setting;
  public HybridADListener listener;

  /**
   * One count, so the first onAdLoaded or onAdError call releases all waiting threads; later
   * countDown calls have no effect.
   */
  public CountDownLatch latch = new CountDownLatch(1);

  @Override
  public HADI createAd(Context context, POFactory poFactory, String appId, String posId,
      String serverExtraInfo) {
    return poFactory.getHybridAD(setting, listener);
  }

  @Override
  public void onAdLoaded(HADI adObj) {
    latch.countDown();
  }

  @Override
  public void onAdError(int errorCode) {
    // The latch is released even without a listener, so waiters never block on errors.
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    latch.countDown();
  }

  public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
    // Both fields must be set before loadAd, since createAd reads them.
    this.setting = setting;
    this.listener = listener;
    loadAd(context, StringDecoder.decode(new byte[]{}, 114));
  }

  @Override
  public void loadUrl(final String url) {
    if (!isReady()) {
      return;
    }
    if (loadFinished) {
      if (null != adObject) {
        adObject.loadUrl(url);
        return;
      }
      logError(StringCipher.decode(new byte[]{}, 49));
    } else {
      // Wait in the background for the ad to be created before loading the URL
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // On a timeout, await returns false rather than throwing, so the check below covers
            // both a timeout and a failed load.
            latch.await(30L, TimeUnit.SECONDS);
            if (loadFinished && null != adObject) {
              adObject.loadUrl(url);
              return;
            }
            GDTLogger.e(StringCipher.decode(new byte[]{}, 162));
            notifyError(2001);
          } catch (InterruptedException e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 114));
            notifyError(2001);
          }
        }
      }).start();
    }
  }

}
