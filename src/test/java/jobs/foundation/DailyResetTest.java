package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.activity.lifecycle.LongPreferenceStore;
import app.cache.store.CacheStore;
import app.reset.worker.BaseDialogFragment;
import app.reset.worker.ScheduledWorker;
import com.tencent.mmkv.MMKV;

/** The daily reset worker (BaseDialogFragment is a worker) and the scheduled reports, both enqueued at start. */
@RunWith(RobolectricTestRunner.class)
public class DailyResetTest {

    @Test
    public void startEnqueuesTheResetAndItCountsOneRunPerDay() throws Exception {
        Application app = FoundationSupport.app();
        String tag = BaseDialogFragment.Companion.getResetTag();
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get(5, TimeUnit.SECONDS).isEmpty());

        String key = BaseDialogFragment.Companion.getLogTag();
        ListenableWorker.Result first = new BaseDialogFragment(app, FoundationSupport.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), first);
        assertEquals(1, CacheStore.getEntry(key).getInt1());

        // run again the same day: not due before tomorrow 01:00:01, the count stays
        new BaseDialogFragment(app, FoundationSupport.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertEquals(1, CacheStore.getEntry(key).getInt1());
    }

    @Test
    public void scheduledReportWaitsForItsTimeThenReportsTheFirstEventOnce() throws Exception {
        Application app = FoundationSupport.app();
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ScheduledWorker.Companion.getWorkName())
                .get(5, TimeUnit.SECONDS).isEmpty());
        String firstEvent = FoundationSupport.k(59);
        LongPreferenceStore.getInstance().setStoredLong(System.currentTimeMillis());
        new ScheduledWorker(app, FoundationSupport.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertFalse(MMKV.defaultMMKV().getBoolean(firstEvent, false));

        LongPreferenceStore.getInstance().setStoredLong(System.currentTimeMillis() - 3_600_000L);
        new ScheduledWorker(app, FoundationSupport.params(Data.EMPTY)).startWork().get(5, TimeUnit.SECONDS);
        assertTrue(MMKV.defaultMMKV().getBoolean(firstEvent, false));
    }
}
