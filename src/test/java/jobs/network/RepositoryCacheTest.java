package jobs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.config.parse.ListItem;
import app.config.parse.PrivacyConfig;
import app.network.model.ApiResponse;
import app.network.repository.FetchListCoroutineKt;
import app.network.repository.ReadCachedPageCoroutineKt;
import app.network.repository.SaveNonEmptyTokenSuspend;
import app.network.repository.WriteCachedPageCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The repositories' answers cached in the key-value store: written, read back, and nothing saved that does not serialise. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryCacheTest {

    @Test
    public void pageCacheReadsBackWhatWasWritten() throws Exception {
        RuntimeEnvironment.getApplication();
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ReadCachedPageCoroutineKt.readCachedPageCoroutine(cont)));
        PrivacyConfig config = new PrivacyConfig();
        config.setMaxPerSdk(7);
        Boolean written = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WriteCachedPageCoroutineKt.writeCachedPageCoroutine(ApiResponse.Factory.ofSuccess(config), cont));
        assertTrue(written);
        ApiResponse<PrivacyConfig> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ReadCachedPageCoroutineKt.readCachedPageCoroutine(cont));
        assertEquals(7, read.getData().getMaxPerSdk());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void answerThatDoesNotSerialiseIsNotSaved() throws Exception {
        RuntimeEnvironment.getApplication();
        ApiResponse bad = ApiResponse.Factory.ofSuccess(new Thread());
        Boolean saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SaveNonEmptyTokenSuspend.INSTANCE.saveNonEmptyToken(bad, cont));
        assertFalse(saved);
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FetchListCoroutineKt.fetchList(cont)));
        ApiResponse<ListItem> good = ApiResponse.Factory.ofSuccess(new ListItem(Map.of("k", "v"), null, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SaveNonEmptyTokenSuspend.INSTANCE.saveNonEmptyToken(good, cont));
        ApiResponse<ListItem> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FetchListCoroutineKt.fetchList(cont));
        assertEquals(Map.of("k", "v"), read.getData().getValues());
    }
}
