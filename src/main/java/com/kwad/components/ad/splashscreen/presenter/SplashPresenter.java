/*
 * Shows a splash ad as a web card in a WebView created at bind time, and switches to a native
 * presentation whenever the web path fails. onBind reads the ad template and info, then either
 * starts loadWebView and posts timeoutTask on the UI thread, or calls showFallback at once.
 * Handlers on the JS bridge call back into this presenter: a success status cancels the timeout
 * and notifies the page, while a failed status, an HTTP error, a throwing load or the timeout lead
 * to showFallback. showFallback attaches a style-specific child presenter or builds a native
 * action bar. Clicks from both paths go through reportAdEvent, and reportShow logs the show at
 * most once per bind; onUnbind cancels the timeout, stops shake detection and destroys the bridge.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashActionListener;
import com.kwad.components.ad.splashscreen.SplashEventListener;
import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.components.ad.splashscreen.actionbar.SplashActionBar;
import com.kwad.components.ad.splashscreen.local.SplashLocalHelper;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.core.action.convert.AdConfirmTracker;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAdHandler;
import com.kwad.components.core.webview.jshandler.JsBaseHandler;
import com.kwad.components.core.webview.jshandler.JsBaseHandler2;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsReadyHandler;
import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.components.core.webview.tachikoma.handler.ConfigHandler;
import com.kwad.components.core.webview.tachikoma.track.ActionTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.core.adlog.AdLogParams;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.page.PlaybackListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.SplashStyleHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.SimpleWebViewListener;
import com.kwad.sdk.core.webview.bridge.listener.WebCardCloseListener;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.IoUtils;
import com.util.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashPresenter extends SplashBasePresenter implements SplashEventListener, SplashActionListener, PlaybackListener {
   private SplashActionBar actionBar;
   private JsCallback jsHandler;
   /**
    * Guards reportShow so the show log goes out once; onBind resets it to false.
    */
   private boolean reported;
   @Nullable
   private KsAdWebView webView;
   private ViewGroup webContainer;
   /**
    * Holds the shake detector built by initPlayTimer after the page reports ready; stays null
    * until then, and is not created once the fallback has been shown.
    */
   private ShakeDetector playTimer;
   private Vibrator vibrator;
   private AdInfo mAdInfo;
   private AdTemplate mAdTemplate;
   private long mStartTime;
   /**
    * Set by showFallback; from then on initPlayTimer no longer creates a shake detector.
    */
   private boolean fallbackShown = false;
   /**
    * Set only by timeoutTask; if the page later reports success, the page show and resume
    * notifications are skipped and the caller context is flagged instead.
    */
   private boolean webTimedOut = false;
   // Falls back to the native layout when the web card does not report in time.
   private final Runnable timeoutTask = new Runnable() {
      @Override
      public final void run() {
         SplashPresenter.this.webTimedOut = true;
         // Failure kind 1 marks the timeout, as opposed to 2 for an HTTP error in loadWebView and
         // 3 for a failed JS load status in registerHandlers.
         SplashMonitor.reportWebLoadFail(SplashPresenter.this.mAdTemplate, SplashStyleHelper.getSplashWebUrl(SplashPresenter.this.mAdTemplate), SystemClock.elapsedRealtime() - SplashPresenter.this.webStartTime, 1, "");
         SplashPresenter.this.showFallback();
      }
   };
   private JsBridge jsBridge;
   /**
    * Elapsed-realtime mark taken just before the web load starts; every web timing report
    * subtracts from it, while webLoadDuration uses mStartTime from bind instead.
    */
   private long webStartTime;
   /**
    * Rebuilt by initWebViewParams on each load and shared by every handler in registerHandlers, so
    * it must be set before registerHandlers runs.
    */
   private AdWebCardHelper jsContext;

   /**
    * Passes the shake value through the caller context's convert handler as the log amount, with
    * fixed codes 1, 157 and 2; does nothing when there is no caller context.
    */
   private void reportPlayProgress(final double amount) {
      if (this.callerContext != null) {
         this.callerContext.handleConvert(1, this.getContext(), 157, 2, new SplashUtils.ReportCallback() {
            @Override
            public final void onReport(@NonNull AdLogInfoBuilder builder) {
               builder.setAmount(amount);
            }
         });
      }

   }

   /**
    * Destroys and drops the current bridge; because the field is nulled, calling it again from
    * onUnbind after a rebind does nothing extra.
    */
   private void releaseBridge() {
      if (this.jsBridge != null) {
         this.jsBridge.destroy();
         this.jsBridge = null;
      }

   }

   /**
    * Click handler for web card clicks: it ignores rapid repeat calls, and reports only when the
    * card is full screen or area clicks are enabled for this ad, forwarding the card's display
    * mode, error code and click URL.
    */
   private JsAdHandler createWebJsHandler() {
      return new JsAdHandler(this.jsContext, this.callerContext.mApkDownloadHelper, new WebCardCloseListener() {
         @Override
         public final void onCardClick(CardInfo cardInfo) {
            if (DisplayUtils.isFastRepeatCall()) {
               return;
            }

            if (cardInfo.isFullScreen() || SplashUtils.isAreaClickEnabled(SplashPresenter.this.mAdInfo)) {
               SplashPresenter.this.reportAdEvent(false, cardInfo.displayMode, cardInfo.errorCode, cardInfo.adTemplateInfo.clickUrl);
            }

         }
      });
   }

   /**
    * Runs when the page signals ready. It creates the detector at most once, with a threshold
    * taken from the ad style. A shake counts only while the page is visible and no ad dialog is
    * open: it reports the value, vibrates (fetching the vibrator lazily), and stops the detector,
    * so one shake gives one report until onPageVisible starts it again.
    */
   private void initPlayTimer() {
      if (this.playTimer == null) {
         if (!this.fallbackShown) {
            float threshold = SplashStyleHelper.getShakeAcceleration(((AdPresenterContext) this.callerContext).mAdTemplate);
            this.playTimer = new ShakeDetector(threshold);
            this.playTimer.setShakeListener(new ShakeListener() {
               @Override
               public final void onShakeEnd() {
               }

               @Override
               public final void onShake(double value) {
                  boolean dialogShowing = AdDialog.isAnyShowing();
                  if (SplashPresenter.this.callerContext.pageVisibleHelper.isVisible() && !dialogShowing) {
                     SplashPresenter.this.reportPlayProgress(value);
                     if (SplashPresenter.this.vibrator == null) {
                        SplashPresenter.this.vibrator = SplashPresenter.this.fetchVibrator(SplashPresenter.this.getContext());
                     }

                     IoUtils.vibrate(SplashPresenter.this.getContext(), SplashPresenter.this.vibrator);
                     SplashPresenter.this.playTimer.stop(SplashPresenter.this.getContext());
                  }

               }
            });
            this.playTimer.start(this.getContext());
         }
      }
   }

   /**
    * Reports only when the card is offline or area clicks are disabled. Offline maps to display
    * mode 1, otherwise 3, and the empty click URL makes reportAdEvent send its own click log.
    */
   private JsDownloadHandler createAcJsHandler() {
      return new JsDownloadHandler(this.jsContext, this.callerContext.mApkDownloadHelper, new WebCardCloseListener() {
         @Override
         public final void onCardClick(CardInfo cardInfo) {
            if (cardInfo.isOffline || !SplashUtils.isAreaClickEnabled(SplashPresenter.this.mAdInfo)) {
               byte displayMode;
               if (cardInfo.isOffline) {
                  displayMode = 1;
               } else {
                  displayMode = 3;
               }

               SplashPresenter.this.reportAdEvent(false, displayMode, cardInfo.errorCode, "");
            }

         }
      }, (byte)0);
   }

   /**
    * Drops any previous bridge, builds a new one over this WebView, registers all handlers, then
    * exposes it to page scripts under a name from StringDecoder. It must follow initWebViewParams,
    * because the handlers capture jsContext.
    */
   @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
   private void bindWebView(WebView webView, String url) {
      this.releaseBridge();
      webView.getSettings().setAllowFileAccess(true);
      this.jsBridge = new JsBridge(webView);
      this.registerHandlers(this.jsBridge, url);
      webView.addJavascriptInterface(this.jsBridge, StringDecoder.decode(new byte[]{}, 137));
   }

   /**
    * Returns null for a null context; otherwise the system service is looked up on the presenter's
    * own context, and the argument only gates the lookup.
    */
   private Vibrator fetchVibrator(Context context) {
      Vibrator result;
      if (context != null) {
         result = (Vibrator)this.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 140));
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Steps run in order: make the view transparent and visible, build jsContext, bind the bridge,
    * attach the page listener, report the load, then load. Page finish only reports timing. An
    * HTTP error cancels the timeout and falls back, and a throwing loadUrl falls back directly.
    */
   private void loadWebView(KsAdWebView view, final String url) {
      view.setBackgroundColor(0);
      view.setVisibility(0);
      this.initWebViewParams();
      this.bindWebView((WebView)view, url);
      view.setClientConfig(view.getClientConfig().setAdTemplate(((AdPresenterContext) this.callerContext).mAdTemplate).appendPageListener(new SimpleWebViewListener() {
         @Override
         public final void onPageFinished() {
            super.onPageFinished();
            SplashMonitor.reportPageFinished(SplashPresenter.this.mAdTemplate, url, SystemClock.elapsedRealtime() - SplashPresenter.this.webStartTime);
         }

         @Override
         public final void onReceivedHttpError(int errorCode, String description, String failingUrl) {
            super.onReceivedHttpError(errorCode, description, failingUrl);
            IoUtils.removeUiThreadCallbacks(SplashPresenter.this.timeoutTask);
            SplashPresenter.this.showFallback();
            SplashMonitor.reportWebLoadFail(SplashPresenter.this.mAdTemplate, url, SystemClock.elapsedRealtime() - SplashPresenter.this.webStartTime, 2, description);
         }
      }));
      SplashMonitor.reportLoadUrl(url, this.mAdTemplate);

      try {
         view.loadUrl(url);
      } catch (Throwable e) {
         this.showFallback();
      }

   }

   /**
    * Uses the root container as both base frame and card container, turns auto clicks off, and
    * copies the area-click setting from the ad info, so the web handlers share this presenter's
    * views and rules.
    */
   private void initWebViewParams() {
      this.jsContext = new AdWebCardHelper();
      this.jsContext.setAdTemplate(this.mAdTemplate);
      this.jsContext.mScreenOrientation = 0;
      this.jsContext.mAdBaseFrameLayout = this.callerContext.mRootContainer;
      this.jsContext.mWebCardContainer = this.callerContext.mRootContainer;
      this.jsContext.mAdWebView = this.webView;
      this.jsContext.mReportExtData = null;
      this.jsContext.mAutoClickEnabled = false;
      this.jsContext.mAreaClickEnabled = SplashUtils.isAreaClickEnabled(this.mAdInfo);
   }

   /**
    * The JsCallback is created last and kept in jsHandler, so page show, resume, pause and destroy
    * notifications from this presenter reach the page through it.
    */
   private void registerHandlers(JsBridge bridge, final String url) {
      bridge.registerHandler(new JsInstallHandler(this.jsContext, this.callerContext.mApkDownloadHelper));
      bridge.registerHandler(this.createAcJsHandler());
      bridge.registerHandler(this.createWebJsHandler());
      bridge.registerHandler(new JsDataHandler(this.jsContext));
      bridge.registerHandler(new ConfigHandler());
      bridge.registerHandler(new JsHandlerHost(new JsHandlerHost.JsPageListener() {
         @Override
         public final void onLoadStatus(JsHandlerHost.JsCallResult result) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 51) + result);
            // Any status cancels the timeout, so the timeout can only fire while no status has
            // arrived yet.
            IoUtils.removeUiThreadCallbacks(SplashPresenter.this.timeoutTask);
            // Status 1 means the web card loaded successfully.
            if (result.status == 1) {
               // Measured from bind (mStartTime), not from the load start used in the monitor
               // reports.
               SplashPresenter.this.callerContext.webLoadDuration = SystemClock.elapsedRealtime() - SplashPresenter.this.mStartTime;
               if (!SplashPresenter.this.webTimedOut) {
                  if (SplashPresenter.this.jsHandler != null) {
                     SplashPresenter.this.jsHandler.notifyPageShow();
                     SplashPresenter.this.jsHandler.notifyPageResume();
                  }
               } else {
                  SplashPresenter.this.callerContext.isWebTimeout = true;
               }

               // reportShow is guarded by reported, so a show already logged by the fallback path
               // is not repeated here.
               if (SplashStyleHelper.shouldReportOnPageLoad(SplashPresenter.this.mAdInfo)) {
                  SplashPresenter.this.reportShow();
               }
            } else {
               SplashMonitor.reportWebLoadFail(SplashPresenter.this.mAdTemplate, url, SystemClock.elapsedRealtime() - SplashPresenter.this.webStartTime, 3, "");
               SplashPresenter.this.showFallback();
            }

         }
      }, url));
      // Shake detection begins only after the page signals it is ready.
      bridge.registerHandler(new JsReadyHandler(new JsReadyHandler.Callback() {
         @Override
         public final void onReady() {
            SplashPresenter.this.initPlayTimer();
         }
      }));
      bridge.registerHandler(new JsStateHandler(this.jsContext));
      bridge.registerSecondaryHandler(new JsBaseHandler2(this.jsContext));
      bridge.registerSecondaryHandler(new JsBaseHandler(this.jsContext));
      // Created fresh for each bridge, replacing any earlier callback.
      this.jsHandler = new JsCallback();
      bridge.registerHandler(this.jsHandler);
   }

   /**
    * For derivative material ads only the playable style gets a presenter. Otherwise styles are
    * checked in a fixed order: shake, playable, end card, then vertical, slide and flip, which
    * apply only in portrait. With no match it returns null, and showFallback uses the native
    * action bar.
    */
   private Presenter choosePresenter(AdInfo info) {
      SplashBasePresenter presenter = null;
      if (AdInfoHelper.isDerivativeMaterialType(AdInfoHelper2.getAdInfo(((AdPresenterContext) this.callerContext).mAdTemplate))) {
         if (SplashStyleHelper.isPlayableStyle(info)) {
            return new SplashPlayablePresenter();
         }
      } else if (SplashStyleHelper.isShakeStyle(this.mAdInfo)) {
         presenter = new SplashShakePresenter();
      } else if (SplashStyleHelper.isPlayableStyle(this.mAdInfo)) {
         presenter = new SplashPlayablePresenter();
      } else if (SplashStyleHelper.isEndCardStyle(this.mAdInfo)) {
         presenter = new SplashEndCardPresenter();
      } else if (DeviceUtil.isOrientationPortrait() && SplashStyleHelper.isVerticalStyle(this.mAdInfo)) {
         presenter = new SplashVerticalPresenter();
      } else if (DeviceUtil.isOrientationPortrait() && SplashStyleHelper.isSlideStyle(this.mAdInfo)) {
         presenter = new SplashSlidePresenter();
      } else if (DeviceUtil.isOrientationPortrait() && SplashStyleHelper.isFlipStyle(this.mAdInfo)) {
         presenter = new SplashFlipPresenter();
      }

      return (Presenter)presenter;
   }

   /**
    * Hides the web view and its container (8 is View.GONE), then attaches the chosen child
    * presenter in a task posted to the UI thread, or builds the native action bar when
    * choosePresenter returns null.
    */
   private void showFallback() {
      this.fallbackShown = true;
      if (this.webView != null) {
         this.webView.setVisibility(8);
      }

      if (this.webContainer != null) {
         this.webContainer.setVisibility(8);
      }

      final Presenter presenter = this.choosePresenter(this.mAdInfo);
      if (presenter != null) {
         IoUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
               SplashPresenter.this.addPresenter(presenter, true);
            }
         });
         return;
      }

      this.showNativeActionBar();
   }

   /**
    * Logs the show first, inflates the native action bar from its stub, and registers this
    * presenter as its action listener, so clicks arrive in onFinishReport.
    */
   private void showNativeActionBar() {
      this.reportShow();
      ViewStub stub = (ViewStub)this.findViewById(R.id.ksad_splash_actionbar_native_stub);
      boolean appDownloadAd = AdTemplateHelper.isAppDownloadAd(this.mAdTemplate);
      this.actionBar = new SplashActionBar((ViewGroup)this.getRootView(), stub, appDownloadAd, this.callerContext.mApkDownloadHelper);
      this.actionBar.bindAdTemplate(this.mAdTemplate);
      this.actionBar.setActionListener(this);
      this.actionBar.show();
   }

   /**
    * The click is reported either here or by the confirm tracker, depending on the URL. Example:
    * onFinishReport(false, true) gives autoConvert true, display mode 1 and no URL, so a click log
    * of kind 153 is sent, because autoConvert wins over the display click's 132. The video
    * position is added when a player exists, and the tracker then gets item click type 153.
    */
   private void reportAdEvent(boolean autoConvert, int displayMode, int clickType, String clickUrl) {
      this.callerContext.notifyAdClick();
      boolean hasClickUrl = !TextUtils.isEmpty(clickUrl);
      boolean isDisplayClick = displayMode == 1;
      int itemClickType = clickType;

      if (!hasClickUrl && this.callerContext != null) {
         JSONObject object = new JSONObject();

         try {
            if (this.callerContext.videoPlayer != null) {
               object.put(StringDecoder.decode(new byte[]{}, 11), this.callerContext.videoPlayer.getCurrentPosition());
            }

            // When logging here, the incoming clickType is dropped, and the kind comes only from
            // autoConvert and the display mode. With a click URL present, the caller's clickType
            // passes through unchanged.
            itemClickType = 0;
            if (autoConvert) {
               itemClickType = 153;
            } else if (isDisplayClick) {
               itemClickType = 132;
            }

            AdLogInfoBuilder builder = (new AdLogInfoBuilder()).setKind(itemClickType);
            AdLogReporter.reportAdClick(((AdPresenterContext) this.callerContext).mAdTemplate, builder, object);
         } catch (JSONException e) {
            LogDispatcher.printStackTrace(e);
         }
      }

      AdConfirmTracker.handle((new AdConfirmTracker.AdConfirmInfo(this.callerContext.mRootContainer.getContext())).setAdTemplate(((AdPresenterContext) this.callerContext).mAdTemplate).setApkDownloadHelper(this.callerContext.mApkDownloadHelper).setDisplayClick(isDisplayClick).setDisplayMode(displayMode).setItemClickType(itemClickType).setClickUrl(clickUrl).setSourceType(1).setHasClickUrl(hasClickUrl).setListener(new AdConfirmTracker.AdConfirmListener() {
         @Override
         public final void onAdClicked() {
         }
      }));
   }

   /**
    * Records the bind time, subscribes to page visibility, and shows the web container before
    * deciding between the web and native paths.
    */
   @Override
   public final void onBind() {
      super.onBind();
      this.mStartTime = SystemClock.elapsedRealtime();
      this.callerContext.pageVisibleHelper.registerListener(this);
      this.webContainer = (ViewGroup)this.findViewById(R.id.ksad_splash_webview_container);
      this.webContainer.setVisibility(0);

      // Creating the WebView can throw; webView then stays null and the check below falls back to
      // the native path.
      try {
         this.webView = new KsAdWebView(this.getContext());
         this.webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         this.webContainer.addView(this.webView);
      } catch (Throwable e) {
         // Without a WebView the native fallback is shown below.
      }

      this.mAdTemplate = ((AdPresenterContext)this.callerContext).mAdTemplate;
      this.mAdInfo = AdInfoHelper2.getAdInfo(this.mAdTemplate);
      // Both flags are reset on each bind so a reused presenter logs its show and can try the web
      // path again.
      this.reported = false;
      this.fallbackShown = false;
      String url = SplashStyleHelper.getSplashWebUrl(this.mAdTemplate);
      // The web path needs a WebView, a non-empty URL from the ad style, and no web-card block
      // from the caller context.
      if (this.webView != null && !TextUtils.isEmpty(url) && !this.callerContext.webCardDisabled) {
         this.webStartTime = SystemClock.elapsedRealtime();
         SplashMonitor.reportWebLoadStart(this.mAdTemplate);
         this.loadWebView(this.webView, url);
         // The timeout is scheduled after loading starts, with a delay taken from the ad info. It
         // is cancelled by any JS status, an HTTP error or onUnbind.
         IoUtils.runOnUiThreadDelayed(this.timeoutTask, null, SplashStyleHelper.getWebTimeout(this.mAdInfo));
      } else {
         this.showFallback();
      }

      this.callerContext.addListener(this);
   }

   /**
    * Restarts a detector that already exists, including one stopped by a shake. Before the page is
    * ready there is nothing to start.
    */
   @Override
   public final void onPageVisible() {
      if (this.playTimer != null) {
         this.playTimer.start(this.getContext());
      }

   }

   @Override
   public final void onPageInvisible() {
      if (this.playTimer != null) {
         this.playTimer.stop(this.getContext());
      }

   }

   @Override
   public final void onViewDetached() {
      if (this.playTimer != null) {
         this.playTimer.stop(this.getContext());
      }

   }

   /**
    * Logs the show once per bind with action source 123 and the local show type, then passes the
    * same code to ActionTracker.
    */
   @SuppressLint({"WrongConstant"})
   public final void reportShow() {
      if (!this.reported) {
         this.reported = true;
         AdLogParams.AdLogExtra extra = new AdLogParams.AdLogExtra();
         extra.localShowType = SplashLocalHelper.getLocalShowType(this.mAdInfo);
         AdLogInfoBuilder builder = (new AdLogInfoBuilder()).setActionSource(123).setTrackListener(extra);
         AdLogReporter.reportAdShow(((AdPresenterContext)this.callerContext).mAdTemplate, null, builder);
         ActionTracker.getInstance().onAction(123);
      }

   }

   @Override
   public final void onPlayStateChanged(int state) {
   }

   /**
    * Cancels the pending timeout first, so no fallback can start during teardown. The page is told
    * to pause and then to be destroyed before the bridge is released.
    */
   @Override
   public final void onUnbind() {
      super.onUnbind();
      IoUtils.removeUiThreadCallbacks(this.timeoutTask);
      if (this.actionBar != null) {
         this.actionBar.onUnbind();
      }

      if (this.playTimer != null) {
         this.playTimer.stop(this.getContext());
      }

      if (this.jsHandler != null) {
         this.jsHandler.notifyPagePause();
         this.jsHandler.notifyPageDestroy();
      }

      if (this.callerContext != null && this.callerContext.pageVisibleHelper != null) {
         this.callerContext.pageVisibleHelper.unregisterListener(this);
      }

      this.releaseBridge();
   }

   /**
    * Called by the native action bar. manualClick is inverted into autoConvert, a display click
    * maps to mode 1 and any other click to 2, and clickType 132 is sent with no URL, so
    * reportAdEvent logs the click itself.
    */
   @Override
   public final void onFinishReport(boolean manualClick, boolean isDisplayClick) {
      LogDispatcher.d(StringDecoder.decode(new byte[]{}, 124), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 173)).append(manualClick).append(StringDecoder.decode(new byte[]{}, 225)).append(isDisplayClick).toString());
      byte displayMode = 2;
      if (isDisplayClick) {
         displayMode = 1;
      }

      this.reportAdEvent(true ^ manualClick, displayMode, 132, (String)null);
   }
}
