package jobs.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding6.ItemTextBinding;

/** The app's root data-binding mapper with the tree's generated mappers joined behind the screens' mapper. */
@RunWith(RobolectricTestRunner.class)
public class BinderMapperChainTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void screenLayoutAlsoNamedByAJoinedMapperStillBindsAndUnknownLayoutAnswersNull() {
        // zxn is named by app.home.ui.AppDataBinderMapper too; the screens' mapper answers first
        ItemTextBinding binding = DataBindingUtil.inflate(inflater(), R.layout.zxn, null, false);
        assertNotNull(binding);
        // a layout no mapper names binds to nothing
        ViewDataBinding none = DataBindingUtil.inflate(inflater(), R.layout.p33, null, false);
        assertNull(none);
    }

    @Test
    public void layoutOnlyAJoinedMapperNamesIsCheckedAgainstItsHiddenTag() {
        // ubm is named by app.adapt.AppDataBinderMapper alone (joined through app.home.ui's dependencies); its tag
        // is compared with hidden text, which the layout's own tag does not match
        try {
            DataBindingUtil.inflate(inflater(), R.layout.ubm, null, false);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("layout/ubm_0"));
        }
    }

}
