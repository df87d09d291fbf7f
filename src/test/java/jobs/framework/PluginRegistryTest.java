package jobs.framework;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import sdk.listener.Registry;

/** The plugin module's service map: its Registry service starts the plugin manager and opens the gate when done. */
@RunWith(RobolectricTestRunner.class)
public class PluginRegistryTest {

    @Test
    public void registryServiceInitOpensTheGate() {
        Registry registry = (Registry) new com.plugin.ServiceRegistry().getMap().get(Registry.class).get(0);
        AtomicBoolean finished = new AtomicBoolean();
        registry.setGate(() -> finished.set(true));
        registry.init(RuntimeEnvironment.getApplication());
        assertTrue(finished.get());
    }
}
