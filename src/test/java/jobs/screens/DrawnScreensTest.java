package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selradex.chartui.weight.CSCalendarView;
import com.ui.launcher.LauncherActivity;
import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.pages.PageRequest;
import app.countdown.dialog.PromptDialog;
import app.entry.dialog.PopupDialogFragment;
import app.fragment.cache.FragmentCache;
import app.home.ui.ItemListFragment;
import app.overlay.base.Tagged;
import app.ui.dialog2.DialogLauncher;
import app.widget.calendar.BaseDayRenderer;
import app.widget.calendar.DayData;

/** Screens as a user sees them: the calendar's numbers in their cells, dialogs that open and show their words. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawnScreensTest {

    private static <T extends Fragment> T openTab(int index, Class<T> page) {
        FragmentCache.clear(); // the embedded pages are kept per process
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ScreenHost.idle();
        ((TabLayout) home.findViewById(com.xxz.app.R.id.mi5)).getTabAt(index).select();
        ScreenHost.idle();
        return TabJobsTest.find(home.getSupportFragmentManager(), page);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarDrawsEachNumberInItsCell() {
        app.ui.fragment.SettingsFragment page = openTab(1, app.ui.fragment.SettingsFragment.class);
        BaseDayRenderer month = ((CSCalendarView) page.requireView().findViewById(R.id.due)).mBinding.calendarView.getMonthView();
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        month.layout(0, 0, month.getMeasuredWidth(), month.getMeasuredHeight());
        Map<String, float[]> drawn = new HashMap<>();
        List<RectF> boxes = new ArrayList<>();
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.put(text, new float[]{x, y + paint.ascent(), y + paint.descent()});
            }

            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                boxes.add(new RectF(rect));
            }
        });
        List<DayData> days = month.getDays();
        int w = month.getCellWidth(), h = month.getCellHeight();
        for (DayData day : days) {
            int row = (day.getDay() - 1 + days.get(0).getWeek()) / 7;
            float[] at = drawn.get(String.valueOf(day.getDay()));
            assertTrue(day.toString(), at[0] > day.getWeek() * w && at[0] < (day.getWeek() + 1) * w);
            assertTrue(day.toString(), at[1] >= row * h && at[2] <= (row + 1) * h);
            // the selection box sits under the selected number
            for (int i = 0; day.isSelected() && i < boxes.size(); i++) {
                assertTrue(day.toString(), boxes.get(i).contains(at[0], at[1]) && boxes.get(i).contains(at[0], at[2]));
            }
        }
        assertFalse(boxes.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selectedDayFillIsHalfTransparent() {
        app.ui.fragment.SettingsFragment page = openTab(1, app.ui.fragment.SettingsFragment.class);
        BaseDayRenderer month = ((CSCalendarView) page.requireView().findViewById(R.id.due)).mBinding.calendarView.getMonthView();
        month.layout(0, 0, 700, 600);
        List<Integer> alphas = new ArrayList<>();
        month.draw(new Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                alphas.add(paint.getAlpha());
            }
        });
        assertFalse(alphas.isEmpty());
        for (int alpha : alphas) {
            assertEquals(127, alpha); // the day's number shows through
        }
    }

    @Test
    public void actionDialogOpensAndReportsItsResult() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Tagged<PageRequest>> result = new AtomicReference<>();
        DialogLauncher.INSTANCE.showAndNotify("page", host.getSupportFragmentManager(), true, result::set);
        for (int i = 0; i < 30 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("page", result.get().getValue().getUrl());
    }

    @Test
    public void exitDialogShowsItsWords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopupDialogFragment.newInstance().show(host.getSupportFragmentManager(), "exit");
        ScreenHost.idle();
        View view = TabJobsTest.find(host.getSupportFragmentManager(), PopupDialogFragment.class).requireView();
        for (int id : new int[]{R.id.np, R.id.u1y, R.id.qzt, R.id.h4t}) {
            assertTrue(((TextView) view.findViewById(id)).getText().toString().matches(".*[A-Za-z]{2,}.*")); // a word, no token
        }
    }

    @Test
    public void brightnessPromptShowsItsWords() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ItemListFragment grid = openTab(0, ItemListFragment.class);
        RecyclerView list = grid.getBinding().list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenHost.idle();
        View view = TabJobsTest.find(grid.getChildFragmentManager(), PromptDialog.class).requireView();
        for (int id : new int[]{R.id.aiz, R.id.xn4, R.id.f, R.id.qc9}) {
            assertTrue(((TextView) view.findViewById(id)).getText().toString().matches(".*[A-Za-z]{2,}.*")); // a word, no token
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paragraphEndBeforeTheLastLineIsNotStretched() {
        com.zallelin.analytics.JustifiedTextView view = new com.zallelin.analytics.JustifiedTextView(org.robolectric.RuntimeEnvironment.getApplication());
        view.setText("ab\ncdef");
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        Map<String, Float> xs = new HashMap<>();
        view.onDraw(new Canvas(Bitmap.createBitmap(1000, view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                xs.putIfAbsent(text, x);
            }
        });
        assertTrue(xs.toString(), xs.get("b") < 100); // drawn next to "a", not pushed to the right edge
    }

    @Test
    public void textHelperTakesNullTextAsAnEmptyLine() {
        android.widget.LinearLayout box = new android.widget.LinearLayout(org.robolectric.RuntimeEnvironment.getApplication());
        ui.text.TextLayoutHelper.appendTextLines(null, box);
        ui.text.TextLayoutHelper.appendFormattedText(null, box);
        assertEquals(2, box.getChildCount());
    }
}
