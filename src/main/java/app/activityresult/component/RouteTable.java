package app.activityresult.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.activityresult.logging.Instantiator;
import app.crypto.text.StringDecryptKt;

/**
 * The route and service table (the part a router's annotation processor would generate), written from the
 * {@code @Service} registrations and the route names the callers pass. Route names are the decoder values the
 * callers compute, so each entry is keyed by the same decoder call. Classes are named, not linked: an entry
 * whose class is not in this build resolves to nothing.
 */
public final class RouteTable {

    /** One @Service registration: its implementation, name and cache (0 none, 1 weak, 2 one instance). */
    public static final class ServiceEntry {
        public final String className;
        public final String name;
        public final int cache;
        private Object cached;

        ServiceEntry(String className, String name, int cache) {
            this.className = className;
            this.name = name;
            this.cache = cache;
        }

        public synchronized Object instance() {
            if (cached != null) return cached;
            Object instance;
            try {
                instance = Instantiator.create(Class.forName(className));
            } catch (ClassNotFoundException | LinkageError e) {
                return null;
            }
            if (cache != 0) cached = instance;
            return instance;
        }
    }

    private static final Map<String, List<ServiceEntry>> services = new ConcurrentHashMap<>();

    static {
        service("app.binding.contract.TypeProvider", "app.tools.service.ToolsModuleService", 0);
        service("app.binding.contract.TypeProvider", "app.settings.tab.SettingsModuleService", 0);
        service("app.binding.contract.TypeProvider", "app.entry.PrimaryServiceEntry", 0);
        service("app.binding.contract.TypeProvider", "app.entry.SecondaryServiceEntry", 0);
        service("app.binding.contract.ActivityHolder", "app.ui.binding4.DetailCardService", 0);
        service("app.binding.contract.Identifiable", "app.router.service.RouterServiceImpl", 0);
        service("app.binding.contract.Identifiable", "app.home.ui.RouteService", 0);
        service("app.binding.contract.Identifiable", "app.databinding.layouts.TabItem", 0);
        service("app.binding.contract.Identifiable", "app.binding.service.IdentityService", 0);
        service("app.config3.ConfigProvider", "app.home.ui.DefaultConfigProvider", 0);
        service("app.core.model.store.ModuleContract", "app.ui.service.CachedService", 2);
        service("app.base.common.api.module.ModuleApi", "app.service.module.ModuleService", 2);
        service("sdk.listener.AnalyticsSdk", "app.analytics.AnalyticsServiceImpl", 2);
        service("sdk.listener.ActivityCallbacks", "app.plugin.lifecycle.LifecycleServiceImpl", 2);
        service("sdk.listener.Sharer", "app.miniprogram.MiniProgramServiceImpl", 2);
        service("app.core.bridge.callback.AsyncAction", "com.social.signin.SignInCheck", 2);
    }

    private static void service(String function, String implementation, int cache) {
        List<ServiceEntry> list = services.get(function);
        if (list == null) services.put(function, list = new ArrayList<>());
        list.add(new ServiceEntry(implementation, "", cache));
    }

    public static List<ServiceEntry> services(Class<?> function) {
        List<ServiceEntry> list = services.get(function.getName());
        return list == null ? new ArrayList<>() : list;
    }

    /** The routes: each tab's page route (PageItem.createFragment) and the pages opened by route name. */
    static void load(Map<Object, ComponentInfo> components) {
        route(components, StringDecryptKt.decryptString(new byte[]{}, 97), ComponentInfo.FRAGMENT, "app.home.ui.ItemListFragment");
        route(components, StringDecryptKt.decryptString(new byte[]{}, 70), ComponentInfo.FRAGMENT, "app.ui.binding4.DetailFragment");
        route(components, StringDecryptKt.decryptString(new byte[]{}, 50), ComponentInfo.FRAGMENT, "app.settings.tab.SettingsFragment");
        route(components, StringDecryptKt.decryptString(new byte[]{}, 60), ComponentInfo.FRAGMENT, "app.binding.mapper.HomeFragment");
        // the pages the tab pages embed by name (FragmentCache): the today card's calendar month view and
        // "today in history" list, the settings tab's preferences
        route(components, StringDecryptKt.decryptString(new byte[]{}, 236), ComponentInfo.FRAGMENT, "app.ui.fragment.SettingsFragment");
        route(components, StringDecryptKt.decryptString(new byte[]{}, 146), ComponentInfo.FRAGMENT, "app.ui.home.list.ListFragment");
        route(components, StringDecryptKt.decryptString(new byte[]{}, 2), ComponentInfo.FRAGMENT, "app.ui.settings.SettingsFragment");
        // the "today in history" card's title opens the full list (ListFragment -> NavigationUtils.openPage)
        route(components, app.crypto.text.cipher.core.DecryptStringKt.decryptString(new byte[]{}, 26), ComponentInfo.FRAGMENT, "app.ui.list.ToolbarListFragment");
    }

    private static void route(Map<Object, ComponentInfo> components, String name, int action, String className) {
        components.put(name, ComponentInfo.route(name, action, className));
    }
}
