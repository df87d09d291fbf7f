package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.sdk.bridge.TabBarLayout;
import com.ui.launcher.LauncherActivity;
import com.xxz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher's four tabs show their pages: each tab selected puts its page (route table) on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsTest {

    @Test
    public void eachTabShowsItsPage() {
        app.fragment.cache.FragmentCache.clear(); // the embedded pages are kept per process
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        TabLayout tabs = home.findViewById(R.id.mi5);
        String[] pages = {"app.home.ui.ItemListFragment", "app.ui.binding4.DetailFragment", "app.settings.tab.SettingsFragment", "app.binding.mapper.HomeFragment"};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            ScreenHost.idle();
            assertTrue(pages[i], resumed(home.getSupportFragmentManager(), pages[i]));
            if (i == 1) {
                // the today card embeds the calendar month view and the "today in history" list
                assertTrue(resumed(home.getSupportFragmentManager(), "app.ui.fragment.SettingsFragment"));
                assertTrue(resumed(home.getSupportFragmentManager(), "app.ui.home.list.ListFragment"));
            }
            if (i == 2) { // the settings tab embeds the preferences
                assertTrue(resumed(home.getSupportFragmentManager(), "app.ui.settings.SettingsFragment"));
            }
        }
    }

    /** Loading the tabs a second time, as a new bind does, keeps the tab bar tied to its pages. */
    @Test
    public void tabsLoadAgainOnASecondBind() {
        app.fragment.cache.FragmentCache.clear();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        ((TabBarLayout) home.findViewById(R.id.eky)).loadTabs();
        ScreenHost.idle();
        assertEquals(4, ((TabLayout) home.findViewById(R.id.mi5)).getTabCount());
    }

    /** Whether a page of that class is resumed anywhere in the fragment tree. */
    static boolean resumed(FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            if ((f.getClass().getName().equals(name) && f.isResumed() && f.getView() != null)
                    || resumed(f.getChildFragmentManager(), name)) {
                return true;
            }
        }
        return false;
    }
}
