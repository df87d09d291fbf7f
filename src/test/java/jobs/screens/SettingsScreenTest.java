package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.adsource.identity.DeviceInfo;
import com.calnovio.settings.SettingsActivity;
import com.lib.nativeutil.StringDecoder;
import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.access.state.AccessState;

/** The hidden config screen: its password (prefix and today's date), then editing and showing the ids and flags. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void wrongPasswordKeepsTheScreenHiddenRightOneOpensItAndEditsAreSaved() {
        AccessState.isInputPass = false;
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View overlay = screen.findViewById(R.id.zxs);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText password = dialog.findViewById(R.id.bqy);

        password.setText("wrong");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertFalse(AccessState.isInputPass);

        String today = new SimpleDateFormat(screen.getString(R.string.settings_password_date_pattern), Locale.getDefault()).format(new Date());
        password.setText(StringDecoder.decodeString(new byte[]{}, 140) + today);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(AccessState.isInputPass);

        ((EditText) screen.findViewById(R.id.v6h)).setText("127.0.0.1:8080");
        screen.findViewById(R.id.dmf).performClick();
        assertEquals("127.0.0.1:8080", DeviceInfo.getStoredValue());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("127.0.0.1:8080", ((EditText) again.findViewById(R.id.v6h)).getText().toString());
        assertEquals(DeviceInfo.getOrInitChannel(), ((android.widget.TextView) again.findViewById(R.id.cxn)).getText().toString());
    }
}
