package parts.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.cache.store.CacheStore;
import app.reset.worker.BaseDialogFragment;

/** The daily reset worker (BaseDialogFragment is a worker): enqueued at start, counts one run per day. */
@RunWith(RobolectricTestRunner.class)
public class DailyResetTest {

    @Test
    public void startEnqueuesTheResetAndItCountsOneRunPerDay() throws Exception {
        Application app = P1.app();
        String tag = BaseDialogFragment.Companion.getResetTag();
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get(5, TimeUnit.SECONDS).isEmpty());

        String key = BaseDialogFragment.Companion.getLogTag();
        ListenableWorker.Result first = new BaseDialogFragment(app, P1.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), first);
        assertEquals(1, CacheStore.getEntry(key).getInt1());

        // run again the same day: not due before tomorrow 01:00:01, the count stays
        new BaseDialogFragment(app, P1.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertEquals(1, CacheStore.getEntry(key).getInt1());
    }
}
