package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.layout2.TwoTextBinding;
import app.ui.binding8.MainContentBinding;
import app.ui.binding8.PaymentBinding;

/** The screens' layouts inflate through DataBindingUtil into their binding classes, with every bound view. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    private static <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    @Test
    public void quizLayoutBindsItsViewsAndBothIncludedPanels() {
        PaymentBinding binding = inflate(R.layout.fragment_payment);
        assertTrue(binding instanceof MainContentBinding);
        assertNotNull(binding.toolbar);
        assertNotNull(binding.textD);
        assertNotNull(binding.counter);
        assertSame(binding.bottomBar, binding.firstPanel);
        assertNotNull(binding.firstPanel.titleText);
        assertNotNull(binding.secondPanel.subtitleText);
        binding.executePendingBindings();
    }

    @Test
    public void plainlyInflatedRowIsBoundByItsLayoutTag() {
        // the way the list adapters' holders bind their rows
        android.view.View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.two_text, null, false);
        TwoTextBinding binding = DataBindingUtil.bind(row);
        assertNotNull(binding);
        assertSame(row, binding.getRoot());
        binding.valueView.setText("7");
        assertEquals("7", binding.valueView.getText().toString());
    }
}
