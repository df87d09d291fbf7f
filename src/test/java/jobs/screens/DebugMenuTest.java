package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.lifecycle.AdSplashTracker;
import app.assets.picker.ui.DebugInfoFragment;
import app.assets.picker.ui.NetworkUtil;
import app.crypto.text.StringDecryptKt;
import app.ui.settings.DebugMenuFragment;

/** The debug menu as a page host shows it: its rows act; the info row's prompt leads to the diagnostics lists. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rows(ActivityController<FragmentActivity> host) {
        DebugMenuFragment menu = new DebugMenuFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        idle();
        RecyclerView list = menu.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        idle();
        return list;
    }

    @Test
    public void deviceInfoRowOpensThePageWithoutTheResumeAdUntilTheMenuCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = rows(host);
        int count = list.getAdapter().getItemCount();
        assertTrue(count >= 5);
        list.getChildAt(count - 2).performClick(); // the row before the connection type sends the device info
        idle();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.app.main.MainActivity", started.getComponent().getClassName());
        assertFalse(AdSplashTracker.Companion.getInstance().isEnabled());
        host.destroy();
        assertTrue(AdSplashTracker.Companion.getInstance().isEnabled());
    }

    @Test
    public void connectionTypeRowEndsTheMenu() {
        RecyclerView list = rows(Robolectric.buildActivity(FragmentActivity.class).setup());
        java.util.List<?> items = ((androidx.recyclerview.widget.ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        DebugMenuFragment.MenuItem last = (DebugMenuFragment.MenuItem) items.get(items.size() - 1);
        assertEquals(new DebugMenuFragment().getConnectionType(), last.getSubtitle());
    }

    private static AlertDialog promptAfterTaps(RecyclerView list) {
        for (int i = 0; i < 7; i++) list.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog()); // the prompt waits for the eighth tap
        list.getChildAt(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void onlyTodaysTokenOpensTheDiagnosticsAndTheConfigListShowsItsRecords() {
        com.tencent.mmkv.MMKV.defaultMMKV().clearAll(); // a run before may have passed the prompt for good
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = rows(host);
        AlertDialog prompt = promptAfterTaps(list);
        findEdit(prompt).setText("0");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(find(host.get(), DebugInfoFragment.class));

        list.getChildAt(0).performClick(); // the prompt comes back on the next tap
        idle();
        assertTrue(prompt.isShowing());
        String today = new SimpleDateFormat(host.get().getString(com.xxz.mfztfd.R.string.settings_password_date_pattern), Locale.getDefault()).format(new Date());
        findEdit(prompt).setText(today);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        DebugInfoFragment info = find(host.get(), DebugInfoFragment.class);
        assertNotNull(info);
        RecyclerView pages = info.getBinding().recyclerView;
        pages.measure(0, 0);
        pages.layout(0, 0, 720, 2000);
        pages.getChildAt(0).performClick();
        idle();
        NetworkUtil configList = find(host.get(), NetworkUtil.class);
        assertNotNull(configList);
        assertEquals(3, configList.getBinding().recyclerView.getAdapter().getItemCount());
        // no ad config is stored at a plain start: the records show the no-config text
        assertEquals(StringDecryptKt.decryptString(new byte[]{}, 107), waitSubtitle(configList, 0));
    }

    private static EditText findEdit(AlertDialog dialog) {
        return (EditText) findFirst(dialog.getWindow().getDecorView(), EditText.class);
    }

    private static android.view.View findFirst(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findFirst(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String waitSubtitle(NetworkUtil list, int position) {
        for (int i = 0; i < 200; i++) {
            idle();
            android.view.View row = list.getBinding().recyclerView.getLayoutManager().findViewByPosition(position);
            if (row != null) {
                String text = ((android.widget.TextView) row.findViewById(com.xxz.mfztfd.R.id.subtitle)).getText().toString();
                if (!text.isEmpty()) return text;
            }
            list.getBinding().recyclerView.measure(0, 0);
            list.getBinding().recyclerView.layout(0, 0, 720, 2000);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return "";
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
