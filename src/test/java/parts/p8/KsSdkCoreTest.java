package parts.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.kwad.library.contextwrap.ThemeContextWrapper;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.PluginLoaderHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.context.SdkContextWrapper;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.info.InfoProviderFactory;
import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.crash.online.monitor.CrashMonitor;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.install.popup.InstallDialog;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The Kuaishou SDK core's jobs, started the way the app's Kuaishou adapter starts the SDK. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class) // TEMP until MainApplication lands
public class KsSdkCoreTest {
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** SDK start (service registry, local server, config registry) and an ad load that answers no fill. */
    @Test
    public void initStartsCoreAndLoadsAnswerNoFill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalAdServer.setConfigJson(new JSONObject().put(SdkConfig.intSetting3.getKey(), 77).toString());
        assertTrue(KsAdSDK.init(app, new com.kwad.sdk.api.SdkConfig.Builder().appId("90010").build()));
        await(SdkCore::isStarted);
        assertTrue(SdkCore.isStarted());
        assertEquals("90010", ServiceProvider.getAppId());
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

    @Before
    public void startCore() {
        SdkCore.start(RuntimeEnvironment.getApplication(), "90010");
    }

    /** Device info and OAID: the info text is filled; with no vendor OAID service the OAID stays empty. */
    @Test
    public void deviceInfoAndOaid() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(InfoProviderFactory.getProvider(true, false).getInfo(context).isEmpty());
        OaidHelper.fetchOaid(context);
        assertEquals("", OaidHelper.getOaid(context) == null ? "" : OaidHelper.getOaid(context));
    }

    /** Crash monitor: with no config it starts the block monitor on the default config. */
    @Test
    public void crashMonitorStartsWithDefaultConfig() throws Exception {
        CrashMonitor.reportAsync("");
        await(() -> BlockMonitor.getRunningConfig() != null);
        assertEquals(5, BlockMonitor.getRunningConfig().sampleLimit);
    }

    /** Context wrappers: SDK wrappers unwrap to the host context; the theme wrapper delegates to its base. */
    @Test
    public void contextWrappersUnwrap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context wrapped = new SdkContextWrapper(activity);
        assertSame(activity, ContextHelper.unwrapContextIfNeed(activity));
        assertSame(activity, ((SdkContextWrapper) wrapped).getDelegatedContext());
        ThemeContextWrapper theme = new ThemeContextWrapper(new android.view.ContextThemeWrapper(activity, 0), "");
        assertNotNull(theme.getDelegatedContext());
        assertTrue(theme.getResources() != null && theme.getClassLoader() != null);
    }

    /** Web view bridge: the app-info handler answers the page with the SDK's app info. */
    @Test
    public void appInfoHandlerAnswersPage() {
        AtomicReference<b_2> answer = new AtomicReference<>();
        new AppInfoHandler().handle("{}", new JsCallback() {
            @Override public void onSuccess(b_2 data) { answer.set(data); }
            @Override public void onError(int code, String msg) { }
        });
        assertEquals("90010", ((AppInfoHandler.AppInfo) answer.get()).appId);
    }

    /** Install popup: shows the install layout with the app's tip; cancel closes it and reports -2. */
    @Test
    public void installPopupShowsAndCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger which = new AtomicInteger();
        AdTemplate template = new AdTemplate();
        com.kwad.sdk.core.response.model.AdInfo info = new com.kwad.sdk.core.response.model.AdInfo();
        info.adBaseInfo = new com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo();
        info.adBaseInfo.appName = "demo";
        template.adInfoList = java.util.Collections.singletonList(info);
        assertTrue(InstallDialog.show(activity, template, null, (d, w) -> which.set(w)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(com.kwad.sdk.R.id.ksad_install_tips_content);
        assertTrue(tips.getText().toString().contains("demo"));
        dialog.findViewById(com.kwad.sdk.R.id.ksad_install_cancel).performClick();
        assertEquals(-2, which.get());
        assertFalse(InstallDialog.isInstanceShowing());
    }

    /** Download notification: a download handed to the manager shows a progress notification. */
    @Test
    public void downloadHandedToManagerIsNotified() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadParams params = new DownloadParams();
        params.mAppName = "demo";
        DownloadTask task = new DownloadTask(41, context.getCacheDir() + "/demo.apk", params);
        task.setProgress(10, 100);
        PluginLoaderHelper.getInstance().addTask(task);
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(org.robolectric.Shadows.shadowOf(nm).getNotification(41));
        PluginLoaderHelper.getInstance().cancelTask(41);
        assertEquals(0, org.robolectric.Shadows.shadowOf(nm).size());
    }

    /** Web view client: an url loaded outside the allowed load time is blocked, page events reach the listener;
     *  the disk cache keeps what it downloaded from the (local) server. */
    @Test
    public void webViewClientAndCache() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger started = new AtomicInteger();
        com.kwad.sdk.core.webview.client.AdWebViewClient client = new com.kwad.sdk.core.webview.client.AdWebViewClient();
        client.setClientConfig(new com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig(context)
                .enableLoadTimeCheck(true)
                .appendPageListener(new com.kwad.sdk.core.webview.KsAdWebView.PageListener() {
                    @Override public void onPageStart() { started.incrementAndGet(); }
                    @Override public void onPageFinished() { }
                    @Override public void onReceivedHttpError(int c, String d, String u) { }
                }));
        android.webkit.WebView view = new android.webkit.WebView(context);
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/page"));
        client.onPageStarted(view, "http://127.0.0.1/page", null);
        assertEquals(1, started.get());

        String url = LocalAdServer.getBaseUrl() + LocalAdServer.PATH_AD;
        com.kwad.sdk.core.diskcache.store.DiskCache cache = com.kwad.sdk.core.diskcache.store.DiskCache.getInstance();
        assertTrue(cache.cacheAndCheck(url, new com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder()));
        assertTrue(cache.getFile(url).length() > 0);
        assertTrue(cache.remove(url));
        assertEquals(null, cache.getFile(url));
    }
}
