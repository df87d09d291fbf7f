package jobs.start;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.home.ui2.AgreementDialog;
import app.home.ui2.PromoDialogFragment;
import app.prefs.SettingsStore;
import com.app.splash.SplashActivity;
import com.xxz.mfztfd.R;

/** Cold start: a declined agreement takes the code's own retry (the second agreement page); declined again, the launch ends. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {

    @Test
    public void declinedTwiceTheLaunchEndsWithoutHome() {
        SettingsStore.Companion.getInstance().setLongValueE(0L); // a first launch: no agreement accepted by an earlier test
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        boolean declined = false;
        boolean retried = false;
        for (int second = 0; second < 30 && !splash.isFinishing(); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                View view = f.getView();
                if (f instanceof AgreementDialog && view != null && !declined) {
                    view.findViewById(R.id.dismissButton).performClick();
                    declined = true;
                } else if (f instanceof PromoDialogFragment && view != null && !retried) {
                    view.findViewById(R.id.closeButton).performClick();
                    retried = true;
                }
            }
        }
        assertTrue(declined && retried);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
