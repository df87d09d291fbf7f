package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.main.MainActivity;
import com.lanlano.ui.ToolbarActivity;
import com.veltazo.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.base.BaseFragment2;
import app.crypto.text.StringDecryptKt;
import app.cache.memory.MemoryCache;
import app.nav.fragment.BrowserFragment;
import app.nav.fragment.BrowserRoute;
import app.nav.fragment.ContainerFragment;
import app.nav.fragment.Router;
import app.nav.fragment.ToolbarFragment;
import app.route.table.RoutePaths;

/** Router's pages: a route request opens the request page, the toolbar page takes the request's title, the browser page its address; a container page keeps one child page when its screen is recreated. */
@RunWith(RobolectricTestRunner.class)
public class NavPagesTest {

    @Test
    public void navigateOpensTheRequestPageWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        Router.navigate(app, new Router.RouteRequest("Weather", "Today", "", "", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("Weather", String.valueOf(((Toolbar) page.findViewById(com.app.main.R.id.toolbar)).getTitle()));
    }

    @Test
    public void createdToolbarPageShowsTheRequestLabel() {
        BaseFragment2 fragment = Router.createFragment(null, new Router.RouteRequest("g", "Settings", "", "", false));
        assertTrue(fragment instanceof ToolbarFragment);
        ToolbarActivity host = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Settings", String.valueOf(((ToolbarFragment) fragment).binding.toolbar.getTitle()));
    }

    @Test
    public void browserPageLoadsTheRequestedAddress() {
        String url = "http://127.0.0.1/help";
        MemoryCache.getInstance().put(StringDecryptKt.decryptString(new byte[]{}, 56), new BrowserRoute.RouteRequest(url, "Help", "", false));
        BrowserFragment page = new BrowserFragment();
        ToolbarActivity host = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void deepLinkToARoutePathOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        String route = StringDecryptKt.decryptString(new byte[]{}, 163);
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("com.xxz.mfztfd://open/" + route))).setup().get();
        assertTrue(link.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page a container routes to, with no view of its own. */
    public static class ChildPage extends BaseFragment2 {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initViews() {
        }
    }

    @Test
    public void containerKeepsOneChildPageWhenItsScreenIsRecreated() {
        String path = RoutePaths.pathOf(com.text.crypto.StringDecoder.decode(new byte[]{}, 135));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.FRAGMENT, ChildPage.class, path, RoutePaths.GROUP, null, -1, Integer.MIN_VALUE)));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContainerFragment(), "page").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate(); // as after a rotation
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = host.get().getSupportFragmentManager().findFragmentByTag("page");
        assertEquals(1, page.getChildFragmentManager().getFragments().size());
    }
}
