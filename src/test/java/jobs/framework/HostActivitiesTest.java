package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.branemex.douv.FragmentHostActivity;
import com.calnovio.douv.RouterHostActivity;
import com.lanlano.ui.ToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragment host activities close when they are not told a page they can show. */
@RunWith(RobolectricTestRunner.class)
public class HostActivitiesTest {

    @Test
    public void hostsWithoutAPageClose() {
        // no route extra: RouterHostActivity has no fragment and goes back
        assertTrue(Robolectric.buildActivity(RouterHostActivity.class).setup().get().isFinishing());
        // no fragment class in its manifest meta-data: FragmentHostActivity is not valid and finishes
        assertTrue(Robolectric.buildActivity(FragmentHostActivity.class).setup().get().isFinishing());
    }

    @Test
    public void toolbarHostShowsItsTitleOnTheToolbar() {
        ToolbarActivity host = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        host.setTitle("Page");
        Toolbar toolbar = host.findViewById(com.app.main.R.id.toolbar);
        assertEquals("Page", String.valueOf(toolbar.getTitle()));
    }
}
