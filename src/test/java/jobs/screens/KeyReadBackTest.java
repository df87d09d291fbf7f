package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.tabs.TabLayout;
import com.lanlano.ui.ToolbarActivity;
import com.ui.launcher.LauncherActivity;
import com.xxz.mfztfd.R;
import com.zenrevo.base.container.FatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.launch.RouteLauncher;
import app.fragment.cache.FragmentCache;
import app.prefs.SettingsStore;
import app.settings.reminder.ReminderSettingsFragment;
import app.system.settings.BrightnessHelper;
import app.ui.home.list.ListFragment;
import app.ui.list.ToolbarListFragment;
import app.ui.settings.SettingsFragment;

/** Values a page writes and reads back under one key: settings and reminder switches, brightness; the full history list's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyReadBackTest {

    private static LauncherActivity openTab(int index) {
        FragmentCache.clear();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        ((TabLayout) home.findViewById(R.id.mi5)).getTabAt(index).select();
        ScreenHost.idle();
        return home;
    }

    private static SwitchPreferenceCompat switchOf(PreferenceFragmentCompat page, int key) {
        if (page.getActivity() == null) ScreenHost.host(page);
        return page.findPreference(page.getString(key));
    }

    @Test
    public void settingsTabSwitchesAreOnWhenTheTabReopens() {
        SettingsStore store = SettingsStore.Companion.getInstance();
        store.setBooleanValueA(false);
        store.setBooleanValueD(false);
        int[] keys = {R.string.pref_show, R.string.pref_notify};
        SettingsFragment page = TabJobsTest.find(openTab(2).getSupportFragmentManager(), SettingsFragment.class);
        for (int key : keys) switchOf(page, key).performClick();
        SettingsFragment again = TabJobsTest.find(openTab(2).getSupportFragmentManager(), SettingsFragment.class);
        for (int key : keys) assertTrue(switchOf(again, key).isChecked());
    }

    /** The page a ToolbarActivity opened by [route] shows. */
    private static PreferenceFragmentCompat pageOf(Intent route) {
        ToolbarActivity host = Robolectric.buildActivity(ToolbarActivity.class, route).setup().get();
        ScreenHost.idle();
        return (PreferenceFragmentCompat) host.getSupportFragmentManager().findFragmentById(host.getContainerId());
    }

    @Test
    public void reminderPageSwitchesReadBackAndItsCheckboxesOpenTheirPages() {
        SettingsStore store = SettingsStore.InstanceLazy.getInstance();
        store.setTimeToggledAt(0L);
        store.setAlarmToggledAt(0L);
        store.setDetailEnabled(false);
        store.setToggleEnabled(false);
        Application app = RuntimeEnvironment.getApplication();
        RouteLauncher.INSTANCE.openFirstPage(app); // the debug menu's settings row
        Intent route = shadowOf(app).getNextStartedActivity();
        PreferenceFragmentCompat reminders = pageOf(route);
        assertTrue(reminders instanceof ReminderSettingsFragment);
        int[] keys = {R.string.pref_time, R.string.pref_daily};
        for (int key : keys) switchOf(reminders, key).performClick();
        assertTrue(store.getTimeToggledAt() > 0 && store.getAlarmToggledAt() > 0);
        for (int key : keys) assertTrue(switchOf(pageOf(route), key).isChecked());
        int[][] boxes = {{R.string.pref_alarm, R.string.pref_detail}, {R.string.pref_sound, R.string.pref_toggle}};
        for (int[] box : boxes) {
            reminders.findPreference(reminders.getString(box[0])).performClick();
            Intent sub = shadowOf(app).getNextStartedActivity();
            switchOf(pageOf(sub), box[1]).performClick();
            assertTrue(switchOf(pageOf(sub), box[1]).isChecked());
        }
        assertTrue(store.isDetailEnabled() && store.isToggleEnabled());
    }

    @Test
    public void brightnessReadsBackTheAppliedLevel() {
        Context app = RuntimeEnvironment.getApplication();
        BrightnessHelper.INSTANCE.applyBrightnessLevel(app, 5);
        assertEquals(BrightnessHelper.INSTANCE.getBrightnessScales().get(5), BrightnessHelper.INSTANCE.getBrightness(app), 0.001f);
    }

    @Test
    public void historyTitleOpensTheFullListPage() {
        LauncherActivity home = openTab(1);
        TabJobsTest.find(home.getSupportFragmentManager(), ListFragment.class).getBinding().titleView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        FatherActivity page = Robolectric.buildActivity(FatherActivity.class, next).setup().get();
        ScreenHost.idle();
        assertFalse(page.isFinishing());
        assertTrue(page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ToolbarListFragment);
    }
}
