package jobs.kuaishou;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.kwad.components.ad.tkbridge.CloseCountdown;
import com.kwad.library.contextwrap.ThemeContextWrapper;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.PluginLoaderHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.api.*;
import com.kwad.sdk.context.*;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.diskcache.store.DiskCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.e.oaid.AidlOaidClient;
import com.kwad.sdk.core.info.InfoProviderFactory;
import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.core.response.model.*;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.crash.online.monitor.CrashMonitor;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.storage.StorageDirs;
import com.kwad.sdk.install.popup.InstallDialog;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.*;
import java.util.function.BooleanSupplier;

/** The Kuaishou SDK core's jobs, started the way the app's Kuaishou adapter starts the SDK. */
@RunWith(RobolectricTestRunner.class)
public class KsSdkCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void startCore() {
        SdkCore.start(context, "90010");
    }

    /** SDK start (service registry, local server, config registry) and a load that answers no fill. */
    @Test
    public void initStartsCoreAndLoadsAnswerNoFill() throws Exception {
        LocalAdServer.setConfigJson(new JSONObject().put(SdkConfig.intSetting3.getKey(), 77).toString());
        assertTrue(KsAdSDK.init(context, new com.kwad.sdk.api.SdkConfig.Builder().appId("90010").build()));
        assertTrue(SdkCore.isStarted() && !ServiceProvider.getAppId().isEmpty());   // started once per process
        SdkCore.applyConfig(SdkCore.fetchConfig());
        assertEquals(77, (int) SdkConfig.intSetting3.getValue());
        int before = LocalAdServer.getRequestCount();
        AtomicInteger code = new AtomicInteger();
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(7L).build(), new KsLoadManager.SplashScreenAdListener() {
            @Override public void onError(int c, String msg) { code.set(c); }
            @Override public void onRequestResult(int n) { }
            @Override public void onSplashScreenAdLoad(KsSplashScreenAd ad) { }
        });
        await(() -> code.get() != 0);
        assertEquals(KsAdSDK.NO_FILL, code.get());
        assertEquals(before + 1, LocalAdServer.getRequestCount());
        assertEquals(LocalAdServer.NO_AD_RESULT, SdkCore.requestAd(7L));
    }

    /** Device info is filled; with no vendor OAID service the OAID stays empty. */
    @Test
    public void deviceInfoAndOaid() {
        assertFalse(InfoProviderFactory.getProvider(true, false).getInfo(context).isEmpty());
        OaidHelper.fetchOaid(context);
        String oaid = OaidHelper.getOaid(context);
        assertTrue(oaid == null || oaid.isEmpty());
    }

    /** Crash monitor: with no config it runs the block monitor on the default config. */
    @Test
    public void crashMonitorStartsWithDefaultConfig() throws Exception {
        CrashMonitor.reportAsync("");
        await(() -> BlockMonitor.getRunningConfig() != null);
        assertEquals(5, BlockMonitor.getRunningConfig().sampleLimit);
    }

    /** Context wrappers unwrap to the host context; the theme wrapper serves its base's parts. */
    @Test
    public void contextWrappersUnwrap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ContextHelper.unwrapContextIfNeed(activity));
        assertSame(activity, new SdkContextWrapper(activity).getDelegatedContext());
        ThemeContextWrapper theme = new ThemeContextWrapper(new android.view.ContextThemeWrapper(activity, 0), "");
        assertNotNull(theme.getDelegatedContext());
        assertNotNull(theme.getResources());
    }

    /** Web view: a url loaded outside the allowed load time is blocked, page events reach the listener, the
     *  JS bridge answers app info, and the disk cache keeps what it downloaded. */
    @Test
    public void webViewClientBridgeAndCache() {
        AtomicInteger started = new AtomicInteger();
        AdWebViewClient client = new AdWebViewClient();
        client.setClientConfig(new AdWebViewClient.ClientConfig(context).enableLoadTimeCheck(true)
                .appendPageListener(new KsAdWebView.PageListener() {
                    @Override public void onPageStart() { started.incrementAndGet(); }
                    @Override public void onPageFinished() { }
                    @Override public void onReceivedHttpError(int c, String d, String u) { }
                }));
        WebView view = new WebView(context);
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/page"));
        client.onPageStarted(view, "http://127.0.0.1/page", null);
        assertEquals(1, started.get());

        AtomicReference<b_2> answer = new AtomicReference<>();
        new AppInfoHandler().handle("{}", new JsCallback() {
            @Override public void onSuccess(b_2 data) { answer.set(data); }
            @Override public void onError(int code, String msg) { }
        });
        assertEquals(ServiceProvider.getAppId(), ((AppInfoHandler.AppInfo) answer.get()).appId);

        String url = LocalAdServer.getBaseUrl() + LocalAdServer.PATH_AD;
        assertTrue(DiskCache.getInstance().cacheAndCheck(url, new ProxyDownloader.ErrorHolder()));
        assertTrue(DiskCache.getInstance().getFile(url).length() > 0);
        assertTrue(DiskCache.getInstance().remove(url));
        assertNull(DiskCache.getInstance().getFile(url));
    }

    /** Install popup: shows the app's tip; cancel closes it and reports -2. */
    @Test
    public void installPopupShowsAndCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.appName = "demo";
        template.adInfoList = Collections.singletonList(info);
        AtomicInteger which = new AtomicInteger();
        assertTrue(InstallDialog.show(activity, template, null, (d, w) -> which.set(w)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.ksad_install_tips_content)).getText().toString().contains("demo"));
        dialog.findViewById(R.id.ksad_install_cancel).performClick();
        assertEquals(-2, which.get());
        assertFalse(InstallDialog.isInstanceShowing());
    }

    /** Download notification: a download handed to the manager is shown, and removed when cancelled. */
    @Test
    public void downloadHandedToManagerIsNotified() {
        DownloadParams params = new DownloadParams();
        params.mAppName = "demo";
        DownloadTask task = new DownloadTask(41, context.getCacheDir() + "/demo.apk", params);
        task.setProgress(10, 100);
        PluginLoaderHelper.getInstance().addTask(task);
        ShadowLooper.idleMainLooper();
        ShadowNotificationManager nm = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertNotNull(nm.getNotification(41));
        PluginLoaderHelper.getInstance().cancelTask(41);
        assertEquals(0, nm.size());
    }

    /** Crash storage started with its own directory keeps its files there. */
    @Test
    public void crashStorageUsesGivenDir() {
        File dir = new File(context.getCacheDir(), "crash-store");
        StorageDirs.init(context, dir.getPath());
        assertEquals(dir, StorageDirs.getBaseDir());
    }

    /** A themed drawable served by the host's resources is resolved with the caller's theme. */
    @Test
    public void hostDrawableKeepsCallersTheme() {
        Resources app = context.getResources();
        AtomicReference<Resources.Theme> seen = new AtomicReference<>();
        Resources host = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override public Drawable getDrawable(int id, Theme theme) { seen.set(theme); return null; }
        };
        Resources.Theme theme = app.newTheme();
        new AppResourcesWrapper(app, host).getDrawable(android.R.drawable.btn_default, theme);
        assertSame(theme, seen.get());
    }

    /** An OAID service that binds but never connects: the reader gives up instead of waiting forever. */
    @Test
    public void oaidReaderGivesUpWhenTheServiceNeverConnects() throws Exception {
        Thread reader = new Thread(() -> new AidlOaidClient(context).getOAID());
        reader.setDaemon(true);
        reader.start();
        reader.join(10_000);
        assertFalse(reader.isAlive());
    }

    @Test
    public void layoutInflatedToAddLaterIsNotAttached() {
        FrameLayout container = new FrameLayout(context);
        View view = DisplayUtils.inflateLayout(container, R.layout.ksad_shake_tips_title, false);
        assertNull(view.getParent());
        assertEquals(0, container.getChildCount());
    }

    /** A paused close countdown whose bridge handler is destroyed leaves no ticker on the main thread. */
    @Test
    public void destroyedCloseCountdownStopsTicking() {
        AdInfo info = new AdInfo();
        info.parseJson(new JSONObject());
        info.adInsertScreenInfo.autoCloseTime = 5;
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(info);
        CloseCountdown countdown = CloseCountdown.fromTemplate(template);
        countdown.handleJsCall("", new CallBackFunction());
        countdown.startCountdown();
        countdown.pauseCountdown();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        countdown.onDestroy();
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        assertFalse(queue.toString().contains(CloseCountdown.Ticker.class.getName()));
    }
}
