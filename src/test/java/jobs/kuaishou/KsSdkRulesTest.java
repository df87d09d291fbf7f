package jobs.kuaishou;

import static org.junit.Assert.*;

import android.content.Context;

import com.kwad.library.solder.lib.LocalPluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.*;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.queue.*;
import com.kwad.sdk.core.crypto.*;
import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.core.network.http.DirectIpDns;
import com.kwad.sdk.ip.direct.*;
import com.kwad.sdk.report.ActionReport;
import com.kwad.sdk.report.StrategyManager;
import com.kwad.sdk.report.TrackEvent;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Md5Utils;
import com.text.codec.StringDecoder;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the Kuaishou SDK core's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class KsSdkRulesTest {
    private Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        SdkCore.start(context, "90010");
        IpTester.port = LocalAdServer.getPort();
    }

    private static JSONArray ips(String... ips) throws Exception {
        JSONArray a = new JSONArray();
        for (String ip : ips) a.put(new JSONObject().put("ip", ip).put("weight", 1));
        return a;
    }

    private static void applyDns(int expectedType, JSONArray recommend, JSONArray backup, JSONArray other) throws Exception {
        JSONObject o = new JSONObject().put("recommend", recommend).put("backup", backup).put("other", other);
        SdkCore.applyConfig(new JSONObject().put(SdkCore.KEY_HTTP_DNS, o));
        for (int i = 0; i < 500 && HttpDnsIpSelector.getType() != expectedType; i++) Thread.sleep(10);
        assertEquals(expectedType, HttpDnsIpSelector.getType());
    }

    /** DNS: a reachable recommended address first, then backup, then the others; none left: the system DNS. */
    @Test
    public void dnsSelectionOrderAndFallback() throws Exception {
        String host = LocalAdServer.getHostName();
        applyDns(1, ips(host), ips(), ips());
        assertEquals(host, HttpDnsIpSelector.getIpFor(host));
        assertEquals(host, new DirectIpDns().lookup(host).get(0).getHostAddress());

        HttpDnsIpSelector.switchIp();                      // the only address failed: nothing is left
        assertEquals("", HttpDnsIpSelector.getIpFor(host));
        assertEquals(host, new DirectIpDns().lookup(host).get(0).getHostAddress());   // system DNS

        String closed = "127.0.0.3";                       // nothing listens there
        applyDns(2, ips(closed), ips(host), ips());
        applyDns(3, ips(closed), ips(closed), ips(host));
        assertEquals(host, HttpDnsIpSelector.getCurrentIp());
    }

    /** Ad log retry queue: bounded size (oldest dropped), retry limit, and expiry of old entries. */
    @Test
    public void adLogQueueLimits() throws Exception {
        JSONObject cfg = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 201), true)   // enabled
                .put(StringDecoder.decode(new byte[]{}, 26), 1)       // retries
                .put(StringDecoder.decode(new byte[]{}, 237), 2)      // queue size
                .put(StringDecoder.decode(new byte[]{}, 25), 60L);    // expiry (s)
        ServiceProvider.setConfigJson(new JSONObject().put("adLogConfig", cfg.toString()).toString());
        AdLogQueue queue = AdLogQueue.getInstance();
        for (String url : new String[]{"u1", "u2", "u3"}) {
            AdLogInfo info = new AdLogInfo();
            info.type = 1;
            queue.log(null, url, new JSONObject(), info, 500, "");
        }
        AdLogEntry first = queue.takeForRetry();
        assertEquals("u2", first.url);                    // u1 was dropped when the queue was full
        assertEquals(1, first.retryCount);
        assertEquals("u3", queue.takeForRetry().url);
        assertNull(queue.takeForRetry());

        queue.log(first, first.url, first.params, first.logType, 500, "");   // retried once already
        assertNull(queue.takeForRetry());
        AdLogEntry old = AdLogEntry.create().setUrl("old").setLogType(first.logType).setCreateTime(1L);
        queue.log(old, "old", new JSONObject(), first.logType, 500, "");
        assertNull(queue.takeForRetry());                 // waited longer than the expiry
    }

    /** Request signature: same request, same signature; another body, another one; gzip round trip. */
    @Test
    public void requestSignatureAndCompression() throws Exception {
        String key = com.text.decode.StringDecoder.decode(new byte[]{}, 239);
        Map<String, String> a = new HashMap<>(), b = new HashMap<>(), c = new HashMap<>();
        RequestSigner.addSignature("http://127.0.0.1/ad?x=1", a, "{\"posId\":1}");
        RequestSigner.addSignature("http://127.0.0.1/ad?x=1", b, "{\"posId\":1}");
        RequestSigner.addSignature("http://127.0.0.1/ad?x=1", c, "{\"posId\":2}");
        assertFalse(a.get(key).isEmpty());
        assertEquals(a.get(key), b.get(key));
        assertNotEquals(a.get(key), c.get(key));
        byte[] text = "payload".getBytes(CipherUtils.UTF_8);
        assertEquals("payload", new String(CipherUtils.gzipDecompress(CipherUtils.gzipCompress(text)), CipherUtils.UTF_8));
    }

    static final class DemoTask extends PluginTask<LocalPluginLoader> {
        DemoTask(PluginRequest r) { super(r); }
        @Override public LocalPluginLoader createPlugin(String id) { return new LocalPluginLoader(id); }
    }

    private PluginError load(String name, File source, String md5) throws Exception {
        PluginRequest r = new PluginRequest();
        r.pluginName = name;
        r.version = "1";
        r.downloadUrl = source.getAbsolutePath();
        r.sourceName = md5;
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<PluginError> error = new AtomicReference<>();
        PluginManager2.getInstance().loadPlugin(context, new DemoTask(r), new Callback<LocalPluginLoader, DemoTask>() {
            @Override public void onLoaded(DemoTask t, LocalPluginLoader p) { done.countDown(); }
            @Override public void onError(DemoTask t, PluginError e) { error.set(e); done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return error.get();
    }

    /** Plugin loader: a local plugin file with the right md5 is installed and loaded; a wrong one is refused. */
    @Test
    public void pluginVerifiedInstalledOrRefused() throws Exception {
        File source = new File(context.getCacheDir(), "demo.plugin");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write("plugin-bytes".getBytes(CipherUtils.UTF_8));
        }
        PluginManager2.setConfig(new PluginManager2.PluginConfig() {
            @Override public int getMaxRetryCount() { return 0; }
            @Override public boolean isAsync() { return true; }
            @Override public int getCorePoolSize() { return 1; }
            @Override public void onDownloaded(String url, File file) {
                try {
                    Files.copy(new File(url).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            @Override public void onDownloadError(String url, Throwable t) { }
        });
        assertNull(load("demo", source, Md5Utils.getFileMd5(source)));
        assertNotNull(PluginManager2.getInstance().getPlugin(context, "demo"));

        PluginError refused = load("bad", source, "0123456789abcdef0123456789abcdef");
        assertTrue(refused instanceof PluginError.InstallError);
        assertEquals(3003, refused.getCode());
        assertNull(PluginManager2.getInstance().getPlugin(context, "bad"));
    }

    /** Action reports: a tracked event matching a rule is queued and sent to the report server. */
    @Test
    public void trackedEventIsQueuedAndSent() throws Exception {
        JSONObject rule = new JSONObject().put(StringDecoder.decode(new byte[]{}, 18), 1.0);
        JSONObject strategy = new JSONObject().put(StringDecoder.decode(new byte[]{}, 8), new JSONArray().put(rule));
        SdkCore.applyConfig(new JSONObject().put(SdkCore.KEY_STRATEGY, strategy));
        int before = LocalAdServer.getRequestCount();
        StrategyManager.getInstance().track("tag", "type", "detail");
        for (int i = 0; i < 300 && LocalAdServer.getRequestCount() == before; i++) Thread.sleep(10);
        assertEquals(before + 1, LocalAdServer.getRequestCount());
    }

    /** An action report carries the built action's id. */
    @Test
    public void actionReportKeepsActionId() throws Exception {
        JSONObject rule = new JSONObject().put(StringDecoder.decode(new byte[]{}, 18), 1.0);
        JSONObject strategy = new JSONObject().put(StringDecoder.decode(new byte[]{}, 8), new JSONArray().put(rule));
        SdkCore.applyConfig(new JSONObject().put(SdkCore.KEY_STRATEGY, strategy));
        assertEquals("action-1", new ActionReport("action-1", "{}", TrackEvent.create()).actionId);
    }
}
