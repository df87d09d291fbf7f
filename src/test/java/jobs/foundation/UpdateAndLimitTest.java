package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jobs.foundation.FoundationSupport.k;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.xxz.mfztfd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.model.UpdateDialogManager;
import app.device.info.ConfigParams;
import app.device.info.UsageLimiter;
import app.remote.config2.SplashConfig;
import app.util.KvStore;

/** The update dialog (portrait, continue) and the monthly usage limiter (cooldown toast, tier dialog, month reset). */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndLimitTest {

    private static JSONObject update(String author, int id, int timeout, int button) throws Exception {
        return new JSONObject().put(k(11), author).put(k(1), "T-" + author).put(k(234), "M-" + author)
                .put(k(210), String.valueOf(id)).put(k(216), String.valueOf(timeout)).put(k(247), String.valueOf(button))
                .put(k(54), author).put(k(84), String.valueOf(id));
    }

    @Test
    public void updateDialogShowsNewestUpdateOnceAndContinueMovesOn() throws Exception {
        Application app = FoundationSupport.app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String config = new JSONObject().put(k(82), 1).put(k(175), 1).put(k(98), new JSONObject().put(k(71),
                new JSONArray().put(update("old", 3, 1001, 2)).put(update("new", 7, 1001, 2)))).toString();

        UpdateDialogManager.getInstance().processConfig(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("T-new", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        Button confirm = dialog.findViewById(R.id.update_confirm);
        assertEquals(app.getString(R.string.update_continue), confirm.getText().toString());

        confirm.performClick();   // continue: the next (older) update is shown in turn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog next = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals("T-old", ((TextView) next.findViewById(R.id.update_title)).getText().toString());
        assertTrue(activity.getWindow() != null);
    }

    @Test
    public void updateWhoseIdIsNoEntrysNumberShowsNothing() throws Exception {
        FoundationSupport.app();
        JSONObject entry = update("lone", 5, 1001, 2).put(k(84), "9");   // its id is no entry's number
        String config = new JSONObject().put(k(82), 1).put(k(175), 1).put(k(98), new JSONObject().put(k(71),
                new JSONArray().put(entry))).toString();
        Dialog before = ShadowDialog.getLatestDialog();
        new UpdateDialogManager().processConfig(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void usageLimiterCooldownTierDialogAndMonthlyReset() throws InterruptedException {
        Application app = FoundationSupport.app();
        UsageLimiter limiter = new UsageLimiter("limits");
        assertFalse(limiter.isInCooldown());
        limiter.recordUsage(new ConfigParams(0, 1, 300, null));
        assertEquals(300, limiter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // within 15 s of the last payment
        Thread.sleep(2);   // the limiter reads the wall clock: some real time past the payment
        assertTrue(limiter.isInCooldown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(k(199), ShadowToast.getTextOfLatestToast());
        assertFalse(limiter.checkOverQuota());

        SplashConfig.getInstance().put(SplashConfig.KEY_ENABLED, "1");
        KvStore.putString(k(221), "10");           // level 10: more than 50 at once or 200 a month needs the notice
        assertFalse(limiter.showTierNotice(4000));
        assertTrue(limiter.showTierNotice(6000));
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowDialog.getLatestDialog().findViewById(com.xxz.app.R.id.lxg);
        assertTrue(text.getText().toString().startsWith(k(136)));
        SplashConfig.getInstance().put(SplashConfig.KEY_ENABLED, null);

        long lastMonth = System.currentTimeMillis() - 40L * 24 * 3600 * 1000;
        app.getSharedPreferences("limits", Context.MODE_PRIVATE).edit().putLong(k(94), lastMonth).commit();
        assertEquals(0, new UsageLimiter("limits").getCount());
    }
}
