package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.loader.ConfigManager;
import app.data.state.Resource;
import app.data.state.ResultCallback;
import app.ui.splash.SplashAdFragment;

/** The splash-banner fragment as observeAttach puts it on a screen: it waits for the ad session, then its placement. */
@RunWith(RobolectricTestRunner.class)
public class SplashBannerTest {

    private final List<Integer> results = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private final MutableLiveData session = ConfigManager.getInstance().getSessionLiveData();
    private Object savedData;
    private int savedVersion;
    private ActivityController<FragmentActivity> host;

    // the session LiveData is the app's singleton: each test starts from "no session yet" and puts back what was there
    @Before
    public void noSessionYet() throws ReflectiveOperationException {
        savedData = field("mData").get(session);
        savedVersion = field("mVersion").getInt(session);
        field("mData").set(session, field("NOT_SET").get(null));
        field("mVersion").setInt(session, -1);
    }

    @After
    public void putSessionBack() throws ReflectiveOperationException {
        if (host != null) host.destroy();
        field("mData").set(session, savedData);
        field("mVersion").setInt(session, savedVersion);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = LiveData.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private void attach() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SplashAdFragment.newInstance().observeAttach(host.get().getSupportFragmentManager()).subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void aSessionRunsThePlacementToItsNoFillAnswer() {
        List<Object> requests = new ArrayList<>();
        ResultCallback seen = requests::add;
        ConfigManager.getInstance().addInterceptor(seen);
        try {
            attach();
            session.setValue(new Resource<Object>(Resource.Companion.getSuccessCode(), null, null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, requests.size()); // the banner request went to the ad stack
            assertEquals(List.of(-3), results); // no fill from the networks, before the 5 s time-out
        } finally {
            ConfigManager.getInstance().removeInterceptor(seen);
        }
    }

    @Test
    public void noSessionWithinFiveSecondsAnswersMinusThree() {
        attach();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(-3), results);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aFailedSessionAnswersMinusThreeAndClosesTheFragment() {
        attach();
        session.setValue(new Resource<Object>(Resource.Companion.getErrorCode(), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-3), results);
        assertNull(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
