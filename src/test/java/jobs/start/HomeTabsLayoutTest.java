package jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.ui.launcher.LauncherActivity;
import com.xxz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The launcher's tab pages fill the screen above the tab bar, which sits at the bottom with each label on one line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabsLayoutTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagesFillTheScreenAboveABottomTabBar() {
        app.fragment.cache.FragmentCache.clear(); // the embedded pages are kept per process
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = home.findViewById(R.id.eky);
        View pager = home.findViewById(R.id.b9h);
        TabLayout tabs = home.findViewById(R.id.mi5);
        assertEquals(bar.getHeight(), tabs.getBottom());
        assertEquals(0, pager.getTop());
        assertTrue(pager.getBottom() <= tabs.getTop() && pager.getHeight() > bar.getHeight() * 3 / 4);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.yv4)).getLineCount());
        }
    }
}
