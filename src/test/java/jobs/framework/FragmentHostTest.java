package jobs.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.state.Resource;
import app.fragment.host.FragmentHost;

/** The fragment host hands on to its engine; the engine of this build has no pages and answers each load with an error. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    @Test
    public void hostWithoutEngineGivesNoPageAndAnErrorResult() {
        FragmentHost host = FragmentHost.getInstance();
        assertNull(host.newFragment(0, "page"));
        AtomicReference<Resource<List<Object>>> result = new AtomicReference<>();
        host.reload(result::set);
        assertFalse(result.get().isSuccess());
    }
}
