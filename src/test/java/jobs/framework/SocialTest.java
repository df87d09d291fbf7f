package jobs.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.torvelia.SocialAgentBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.callback2.LaunchResult;
import app.callback2.SocialManager;

import static org.robolectric.Shadows.shadowOf;

/** The social API as its callers use it, with no sign-in agent configured in this build. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Test
    public void withoutAnAgentTheApiAnswersNotSupportedAndLoginGetsNoResult() {
        assertFalse(SocialAgentBridge.isSocialAgentSupported(1));
        assertFalse(SocialAgentBridge.isLoggedIn(1));
        assertNull(SocialAgentBridge.getUserInfo2(1));

        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<LaunchResult> result = new AtomicReference<>(new LaunchResult());
        SocialManager.getInstance().login(1, r -> { answered.set(true); result.set(r); });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered.get());
        assertNull(result.get());
    }
}
