package jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.PermissionManager;
import app.home.ui2.AgreementDialog;
import app.prefs.SettingsStore;
import com.xxz.mfztfd.R;

/** The launch's agreement step: asked until accepted, then not asked again. */
@RunWith(RobolectricTestRunner.class)
public class AgreementOnceTest {

    private static AgreementDialog shownAgreement(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog && f.getView() != null) return (AgreementDialog) f;
        }
        return null;
    }

    @Test
    public void acceptedAgreementIsNotAskedAtTheNextLaunch() {
        SettingsStore.Companion.getInstance().setLongValueE(0L); // a fresh install (the store lives on across tests)
        List<Boolean> answers = new ArrayList<>();
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionManager.INSTANCE.requestIfDue(first, answers::add);
        ShadowLooper.idleMainLooper();
        View agreement = shownAgreement(first).getView();
        ((CheckBox) agreement.findViewById(R.id.agreeCheckBox)).setChecked(true);
        agreement.findViewById(R.id.agreeButton).performClick();
        ShadowLooper.idleMainLooper();

        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionManager.INSTANCE.requestIfDue(next, answers::add);
        ShadowLooper.idleMainLooper();
        assertNull(shownAgreement(next));
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void theSessionWaitAnswersOnceWhenItsTimeoutRunsOut() {
        List<Boolean> answers = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // no ad rules are fetched here: the session data stays without a value
        PermissionManager.INSTANCE.checkWithTimeout(activity, 3000L, answers::add);
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(true), answers);
    }
}
