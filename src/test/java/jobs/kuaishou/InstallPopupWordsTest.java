package jobs.kuaishou;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.install.popup.InstallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The ad SDK's install popup shows its tip and names its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class InstallPopupWordsTest {

    @Test
    public void installPopupButtonsShowWords() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SdkCore.start(activity, "90010"));
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.appName = "Demo";
        template.adInfoList = Collections.singletonList(info);
        assertTrue(InstallDialog.show(activity, template, null, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.ksad_install_tips_content, R.id.ksad_install_tv, R.id.ksad_install_cancel}) {
            assertTrue(((TextView) dialog.findViewById(id)).getText().toString().matches(".*[A-Za-z]{2,}.*")); // a word, no token
        }
    }
}
