package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.countdown.dialog.PromptDialog;
import app.home.ui2.AgreementDialog;

import app.ui.loading.LoadingDialog;
import app.view.drawable.RoundRectDrawable;

/** Dialogs as their callers open them: the agreement's result, the loading overlay, the dialog background's padding. */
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

    @Test
    public void dialogBackgroundReportsHorizontalOnlyPadding() {
        RoundRectDrawable background = new RoundRectDrawable(null, 0);
        background.setPadding(8, 0, 8, 0);
        android.graphics.Rect padding = new android.graphics.Rect();
        assertTrue(background.getPadding(padding));
        assertEquals(new android.graphics.Rect(8, 0, 8, 0), padding);
    }

    @Test
    public void askingForADialogWhoseTagIsShownAnswersTheDefaultResultAndCompletes() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(new Fragment(), "shown").commitNow();
        List<Object> got = new ArrayList<>();
        new PromptDialog().showForResult(fm, "shown").subscribe(got::add, e -> got.add(e), () -> got.add("done"));
        AgreementDialog.newInstance().showForResult(fm, "shown").subscribe(got::add, e -> got.add(e), () -> got.add("done"));
        assertEquals("[0, done, false, done]", got.toString());
    }
}
