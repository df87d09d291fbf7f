package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.assets.picker.ui.ItemListFragment;
import app.assets.picker.ui.NetworkUtil;
import app.assets.picker.ui.SummaryFragment;
import app.crypto.text.codec.TextCipher;

/** The debug info dialog's third page: the config summary, one row per section; with no remote config each says so. */
@RunWith(RobolectricTestRunner.class)
public class SummaryPageTest {

    @Test
    public void theSummaryPageShowsItsSectionsWithTheNoConfigText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SummaryFragment summary = CacheListTest.openPage(host, 2, SummaryFragment.class);
        RecyclerView rows = summary.getView().findViewById(com.xxz.mfztfd.R.id.recyclerView);
        for (int i = 0; i < 200 && (rows.getAdapter() == null || summary.getAdapter().getItem(13).getSubtitle().length() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(14, rows.getAdapter().getItemCount());
        ItemListFragment.ListItem last = summary.getAdapter().getItem(13);
        assertEquals(TextCipher.decryptString(new byte[0], 23), last.getSubtitle().toString());
    }

    /** A row added or appended to a page's list adapter that was built with no list is kept: the adapter counts it. */
    @Test
    public void aRowAddedToAnAdapterWithNoListIsKept() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ItemListFragment.ItemAdapter adapter = new ItemListFragment.ItemAdapter(host, null);
        adapter.addItem(0, new NetworkUtil.CacheItem());
        assertEquals(1, adapter.getItemCount());
        ItemListFragment.ItemAdapter appended = new ItemListFragment.ItemAdapter(host, null);
        appended.appendItem(new NetworkUtil.CacheItem());
        assertEquals(1, appended.getItemCount());
    }
}
