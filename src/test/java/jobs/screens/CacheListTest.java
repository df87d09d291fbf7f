package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.assets.picker.ui.DebugInfoFragment;
import app.assets.picker.ui.ListFragment;
import app.cache.db.CacheEntry;
import app.cache.db.CacheRepository;
import app.crypto.text.StringDecryptKt;
import app.crypto.text.StringDecryptKtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The debug info dialog's second page: the cache log list, its pages read from the Room cache store. */
@RunWith(RobolectricTestRunner.class)
public class CacheListTest {

    /** Opens the debug info dialog in [host] and taps its page row at [position]; answers the page it shows. */
    static <T extends Fragment> T openPage(FragmentActivity host, int position, Class<T> type) {
        DebugInfoFragment info = new DebugInfoFragment();
        info.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = info.getBinding().recyclerView;
        pages.measure(0, 0);
        pages.layout(0, 0, 720, 2000);
        pages.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        T page = null;
        for (Fragment f : info.getChildFragmentManager().getFragments()) if (type.isInstance(f)) page = type.cast(f);
        return page;
    }

    @Test
    public void theCacheLogPageListsTheStoredRowsAfterTheFirstPageOffset() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the store's CREATE statements are hidden text: lay its schema (version 1, identity hash) where Room opens it
        File file = host.getDatabasePath(StringDecryptKtKt.decryptString(new byte[0], 91));
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table VALUES (42, ?)", new Object[]{StringDecryptKt.decrypt(new byte[0], 118)});
        db.setVersion(1);
        db.close();
        // the store shares invalidations with other processes through Room's service: bind it as the system would
        shadowOf(host.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(host, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
        for (int i = 0; i < 23; i++) {
            CacheEntry entry = new CacheEntry();
            entry.setTime("t" + i);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CacheRepository.INSTANCE.insert(entry, cont));
        }
        ListFragment list = openPage(host, 1, ListFragment.class);
        RecyclerView rows = list.getBinding().recyclerView;
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // newest first; the first page holds the 20 newest rows
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        assertEquals("t22", ((TextView) rows.getChildAt(0).findViewById(com.xxz.mfztfd.R.id.ykg)).getText().toString());

        // with the fourth row from the end the last one fully shown, scroll events go on while the next page loads:
        // that page is asked for once
        for (int i = 0; i < 40; i++) {
            CacheEntry entry = new CacheEntry();
            entry.setTime("u" + i);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CacheRepository.INSTANCE.insert(entry, cont));
        }
        int rowHeight = rows.getChildAt(0).getHeight();
        rows.layout(0, 0, 720, 17 * rowHeight + rowHeight / 2);
        rows.scrollBy(0, 1);
        rows.scrollBy(0, 1);
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(40, rows.getAdapter().getItemCount());
    }
}
