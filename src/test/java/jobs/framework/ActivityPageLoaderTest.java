package jobs.framework;

import static org.junit.Assert.assertEquals;

import com.veltazo.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.config.remote.SdkConfig;
import app.base.common.text.messages.ErrorMessages;
import app.fragment.rx.ActivityPageLoader;
import app.runtime.env.check.NetworkUtil;
import app.security.strings.cipher.impl.StringCipher;

/** The SDK page loader refuses a missing tab, and and a tab of its type while offline (no network in this run). */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageLoaderTest {

    @Test
    public void refusesMissingTabAndTabWhileOffline() {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class).get();
        new ActivityPageLoader(activity, null).fragmentStream().test()
                .assertError(e -> e instanceof NullPointerException && ErrorMessages.errorMessage().equals(e.getMessage()));

        SdkConfig.SdkTab tab = new SdkConfig.SdkTab();
        tab.setType(StringCipher.decryptString(new byte[]{}, 26));
        new ActivityPageLoader(activity, tab).fragmentStream().test().assertError(IllegalStateException.class);
        assertEquals(4, NetworkUtil.INSTANCE.getTimeout());
    }
}
