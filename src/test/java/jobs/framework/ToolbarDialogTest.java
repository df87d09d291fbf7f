package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanlano.ui.ToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import app.base.ui.common.dialog.BaseDialogFragment;
import app.crypto.text.StringDecryptKt;
import app.nav.fragment.ToolbarFragment;
import dialog.toolbar.ToolbarDialogFragment;

/** The toolbar dialog shows its title over the page routed under its key, and hands its result on when it goes. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarDialogTest {

    @Test
    public void dialogShowsRoutedPageAndDispatchesItsResult() {
        ToolbarActivity host = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        ToolbarDialogFragment dialog = ToolbarDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putString(StringDecryptKt.decryptString(new byte[]{}, 152), "News");
        args.putString(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecryptKt.decryptString(new byte[]{}, 144));
        dialog.setArguments(args);
        AtomicInteger result = new AtomicInteger();
        String key = BaseDialogFragment.requestKey(0x31);
        host.getSupportFragmentManager().setFragmentResultListener(key, host, (k, b) -> result.set(b.getInt(key)));

        dialog.show(host.getSupportFragmentManager(), ToolbarDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News", String.valueOf(dialog.title));
        assertTrue(dialog.getChildFragmentManager().getFragments().get(0) instanceof ToolbarFragment);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.get());
    }

    /** Recreated with its host (as on a rotation), the dialog keeps its one routed page, with no second on top. */
    @Test
    public void recreatedDialogKeepsOneRoutedPage() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ToolbarDialogFragment dialog = ToolbarDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putString(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecryptKt.decryptString(new byte[]{}, 144));
        dialog.setArguments(args);
        dialog.show(host.get().getSupportFragmentManager(), ToolbarDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ToolbarDialogFragment restored = (ToolbarDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag(ToolbarDialogFragment.TAG);
        assertEquals(1, restored.getChildFragmentManager().getFragments().size());
    }
}
