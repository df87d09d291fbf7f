package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.PushApi;
import app.core.PushFacade;
import app.core.PushListener;

/** The push abstraction: the facade starts the vendor once and hands each event to the listeners registered. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void facadeStartsTheVendorAndDispatchesEventsToListeners() {
        PushFacade push = PushApi.Companion.getInstance();
        push.init(RuntimeEnvironment.getApplication());
        assertTrue(push.isInitialized());

        List<String> seen = new ArrayList<>();
        PushListener listener = (type, msg) -> seen.add(type + ":" + msg);
        assertTrue(push.addListener(listener));
        assertFalse(push.addListener(listener)); // one registration per listener
        push.notifyEvent("open", "42");
        assertTrue(push.removeListener(listener));
        push.notifyEvent("open", "43");
        assertEquals(1, seen.size());
        assertEquals("open:42", seen.get(0));
    }
}
