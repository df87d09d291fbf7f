package jobs.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.veltazo.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deep-link entry: a VIEW intent on the app's link scheme. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static DeepLinkActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
    }

    @Test
    public void linkWithoutAPathCloses() {
        assertTrue(open("com.xxz.mfztfd://open").isFinishing());
    }
}
