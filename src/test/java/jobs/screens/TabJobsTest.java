package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ui.launcher.LauncherActivity;
import com.xxz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.binding.mapper.HomeFragment;
import app.countdown.dialog.CountdownDialog;
import app.crypto.text.StringDecryptKt;
import app.system.settings.BrightnessHelper;
import app.data.repository.TodayHistoryRepository;
import app.fragment.cache.FragmentCache;
import app.home.ui.ItemListFragment;
import app.model.pair.IntPair;
import app.ui.binding4.DetailFragment;

/** The tab pages' jobs, each reached by selecting its tab in the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabJobsTest {

    private static <T extends Fragment> T openTab(int index, Class<T> page) {
        FragmentCache.clear(); // the embedded pages are kept per process: a new test is a new process
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        ((TabLayout) home.findViewById(R.id.mi5)).getTabAt(index).select();
        ScreenHost.idle();
        return find(home.getSupportFragmentManager(), page);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> page) {
        for (Fragment f : fm.getFragments()) {
            if (page.isInstance(f) && f.isResumed()) return page.cast(f);
            T child = find(f.getChildFragmentManager(), page);
            if (child != null) return child;
        }
        return null;
    }

    private static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ScreenHost.idle();
    }

    @Test
    public void toolsListClearsTheCache() throws Exception {
        HomeFragment tools = openTab(3, HomeFragment.class);
        File junk = new File(tools.requireContext().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        RecyclerView rows = tools.getBinding().recyclerView;
        assertEquals(4, rows.getAdapter().getItemCount());
        click(rows, 0);
        assertFalse(junk.exists());
    }

    @Test
    public void brightnessLevelIsAppliedAfterTheCountdown() throws Exception {
        ItemListFragment grid = openTab(0, ItemListFragment.class);
        click(grid.getBinding().list, 5); // the last level (0), below the grid's first row; writing settings is allowed here
        assertTrue(find(grid.getChildFragmentManager(), CountdownDialog.class) != null);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(BrightnessHelper.INSTANCE.getBrightnessScales().get(0), Settings.System.getFloat(
                grid.requireContext().getContentResolver(), StringDecryptKt.decryptString(new byte[]{}, 148)), 0.001f);
    }

    @Test
    public void todayCardShowsTheCalendarsDateAndAsksHistoryForIt() {
        DetailFragment card = openTab(1, DetailFragment.class);
        Calendar now = Calendar.getInstance();
        IntPair asked = TodayHistoryRepository.INSTANCE.getHistoryLiveData().getValue();
        assertEquals(now.get(Calendar.MONTH) + 1, asked.first);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), asked.second);
        assertFalse(card.getBinding().userText.getText().toString().isEmpty());
    }
}
