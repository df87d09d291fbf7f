package jobs.screens;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.social.signin.SignInCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.almanac.ui.AlmanacFragment;

/** The almanac page asks the registered sign-in check as it opens; refused, it leaves for sign-in and closes. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacPageTest {

    @Test
    public void refusedSignInCheckClosesThePage() {
        AlmanacFragment page = new AlmanacFragment();
        FragmentActivity activity = ScreenHost.host(page);
        assertTrue(page.getAlmanacInfo() instanceof SignInCheck);
        assertTrue(activity.isFinishing());
    }
}
