package jobs.framework;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torvelia.UrlImageView;

/** The ad image view loads its address through the app's image module once it is laid out, or on the next layout when set later. */
@RunWith(RobolectricTestRunner.class)
public class UrlImageViewTest {

    @Test
    public void layoutLoadsTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UrlImageView view = new UrlImageView(app);
        view.setImageUrl("android.resource://" + app.getPackageName() + "/" + com.xxz.mfztfd.R.drawable.c1k);
        view.layout(0, 0, 6, 6);
        assertNotNull(awaitDrawable(view));
    }

    @Test
    public void urlSetAfterLayoutLoadsTheImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlImageView view = new UrlImageView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.setImageUrl("android.resource://" + activity.getPackageName() + "/" + com.xxz.mfztfd.R.drawable.c1k);
        assertNotNull(awaitDrawable(view));
    }

    private static Object awaitDrawable(UrlImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return view.getDrawable();
    }
}
