package jobs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.bootstrap.runtime.EventReporter;
import app.config.parse.ListItem;
import app.network.model.ApiResponse;
import app.network.repository.RemoteRepository;
import app.server.local.LocalAppServer;
import com.text.codec.StringDecoder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The remote repository asks the app server (the local replacement) for its config through the signed API. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    private final LocalAppServer server = new LocalAppServer();

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean reported(int key) {
        String name = StringDecoder.decode(new byte[0], key);
        return EventReporter.recentEvents().stream().anyMatch(e -> e.getFirst().equals(name));
    }

    @Test
    public void fetchUserInfoPostsSignedRequestAndReadsConfig() throws Exception {
        server.json("/appCfg/v39", "{\"code\":200,\"data\":{\"values\":{\"k\":\"v\"}}}");
        ApiResponse<ListItem> rs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new RemoteRepository().fetchUserInfo(cont));
        assertEquals(200, rs.getCode());
        assertEquals(Map.of("k", "v"), rs.getData().getValues());
        assertTrue(reported(246));
        LocalAppServer.Hit hit = server.hits().get(0);
        assertEquals("POST", hit.method);
        assertEquals("/appCfg/v39", hit.path);
        assertTrue(hit.query.startsWith("value="));
    }

    @Test
    public void unreadableAnswerGivesErrorResponseAndReport() throws Exception {
        server.file("/appCfg/v39", "<html>".getBytes(StandardCharsets.UTF_8));
        ApiResponse<ListItem> rs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new RemoteRepository().fetchUserInfo(cont));
        assertEquals(ApiResponse.Factory.getErrorCode(), rs.getCode());
        assertNull(rs.getData());
        assertTrue(reported(230));
    }
}
