package parts.p8;

import static org.junit.Assert.assertFalse;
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

/** The ad SDK's install popup names its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class InstallPopupWordsTest {

    @Test
    public void installPopupButtonsShowWords() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SdkCore.start(activity, "90010"));
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        template.adInfoList = Collections.singletonList(info);
        assertTrue(InstallDialog.show(activity, template, null, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) dialog.findViewById(R.id.ksad_install_tv)).getText().toString().isEmpty());
        assertFalse(((TextView) dialog.findViewById(R.id.ksad_install_cancel)).getText().toString().isEmpty());
    }
}
