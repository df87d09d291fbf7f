package jobs.screens;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.ui.loading.LoadingDialog;

/** Dialogs as their callers open them: the agreement's result, the loading overlay. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void loadingOverlayShowsItsMessageUntilHidden() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.showMessage("wait");
        assertTrue(loading.isShowing());
        ScreenHost.assertText("wait", loading.getOverlayView().findViewById(com.xxz.mfztfd.R.id.m5y));
        loading.hide();
        assertTrue(!loading.isShowing());
    }
}
