package jobs.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garralia.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.registry.ServiceLocator;
import sdk.listener.Sharer;

/** The sharer service's page call hands its address to the H5 page, which loads it. */
@RunWith(RobolectricTestRunner.class)
public class SharedPageLoadTest {

    @Test
    public void sharedPageAddressIsLoadedByTheH5Page() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.INSTANCE.getService(Sharer.class, "").shareFile(host, "http://127.0.0.1:18080/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("http://127.0.0.1:18080/page.html", shadowOf(WebViewActivity.getWebView(page)).getLastLoadedUrl());
    }
}
