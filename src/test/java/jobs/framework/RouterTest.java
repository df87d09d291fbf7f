package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.activityresult.AppSupport;
import app.activityresult.fragment.FragmentRequest;
import app.binding.contract.TypeProvider;
import app.crypto.text.StringDecryptKt;
import app.databinding2.ParamStore;
import app.registry.ServiceLocator;

/** The router and service core as the app's tabs use it: services by interface, pages by route name. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void servicesByInterfaceAreTheRegisteredTabProviders() {
        List<Integer> types = new ArrayList<>();
        for (TypeProvider provider : ServiceLocator.INSTANCE.getServices(TypeProvider.class)) {
            types.add(provider.getType());
        }
        assertTrue(types.contains(60009));
        assertTrue(types.contains(12003));
        assertTrue(types.contains(10086));
    }

    @Test
    public void routeOfTheToolsTabGivesItsPage() {
        AtomicReference<FragmentRequest> result = new AtomicReference<>();
        // the tools tab's route: its page class is named in the table (the tools screen's page)
        AppSupport.byName(StringDecryptKt.decryptString(new byte[]{}, 97))
                .start(RuntimeEnvironment.getApplication(), result::set);
        assertTrue(result.get().getFragment() instanceof app.home.ui.ItemListFragment);
    }

    @Test
    public void joinedPathHasOneSeparatorBetweenSegments() {
        String sep = StringDecryptKt.decryptString(new byte[]{}, 229);
        assertEquals("a" + sep + "b" + sep + "c", ParamStore.INSTANCE.joinPaths("a", "b", "c"));
    }
}
