package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ui.launcher.LauncherActivity;
import com.xxz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.binding.mapper.HomeFragment;
import app.dialog.DialogHelper;
import app.fragment.cache.FragmentCache;

/** The tools tab's cache row shows the cache size after the user clears, refreshes or resets it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CacheRowTest {

    private static TextView sizeOfFirstRow(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowValue);
    }

    @Test
    public void cacheRowShowsTheSizeAfterClearRefreshAndReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[40960]);
        }
        FragmentCache.clear();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        ((TabLayout) home.findViewById(R.id.mi5)).getTabAt(3).select();
        ScreenHost.idle();
        RecyclerView rows = TabJobsTest.find(home.getSupportFragmentManager(), HomeFragment.class).getBinding().recyclerView;
        for (int row = 0; row < 3; row++) { // Clear, Refresh, Reset
            String before = sizeOfFirstRow(rows).getText().toString();
            try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "more.bin"), true)) {
                out.write(new byte[40960]); // files the shown size does not count yet
            }
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            ScreenHost.idle();

            String after = sizeOfFirstRow(rows).getText().toString();
            assertNotEquals(before, after);
            assertEquals(Formatter.formatFileSize(app, DialogHelper.INSTANCE.cacheSize()), after);
        }
    }
}
