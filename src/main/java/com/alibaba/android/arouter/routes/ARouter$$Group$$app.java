package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.route.table.RoutePaths;

/**
 * ARouter's route group of the app (what its annotation processor generates), written from the callers of
 * build(name): each name (the decoder value the caller computes) to the page it opens. Classes are named, not
 * linked, so a page that is not in this build is simply not routed.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        route(atlas, RoutePaths.class.getName(), RouteType.PROVIDER, RoutePaths.class.getSimpleName());
        // Router.navigate (with and without a context): the page that shows a route request
        route(atlas, "com.app.main.MainActivity", RouteType.ACTIVITY, StringDecryptKt.decryptString(new byte[]{}, 163));
        route(atlas, "com.app.main.MainActivity", RouteType.ACTIVITY, StringDecryptKt.decryptString(new byte[]{}, 154));
        // Router.createFragment: the toolbar page titled from the cached route request
        route(atlas, "app.nav.fragment.ToolbarFragment", RouteType.FRAGMENT, StringDecryptKt.decryptString(new byte[]{}, 144));
        // navigateWithExtra(context, host, page): the host that shows a fragment route (ToolbarActivity) and the pages:
        // the reminder page (RouteLauncher.openFirstPage, the debug menu's settings row) and its two checkboxes' pages
        route(atlas, "com.lanlano.ui.ToolbarActivity", RouteType.ACTIVITY, StringDecryptKt.decryptString(new byte[]{}, 66));
        route(atlas, "com.lanlano.ui.ToolbarActivity", RouteType.ACTIVITY, com.text.codec.StringDecoder.decode(new byte[]{}, 7));
        route(atlas, "com.lanlano.ui.ToolbarActivity", RouteType.ACTIVITY, StringDecryptKt.decryptString(new byte[]{}, 212));
        route(atlas, "app.settings.reminder.ReminderSettingsFragment", RouteType.FRAGMENT, com.strings.codec.StringDecoder.decode(new byte[]{}, 182));
        route(atlas, "app.settings.reminder.extra.ReminderDetailFragment", RouteType.FRAGMENT, com.text.codec.StringDecoder.decode(new byte[]{}, 228));
        route(atlas, "app.settings.reminder.extra.ReminderToggleFragment", RouteType.FRAGMENT, StringDecryptKt.decryptString(new byte[]{}, 150));
    }

    private static void route(Map<String, RouteMeta> atlas, String className, RouteType type, String name) {
        try {
            String path = RoutePaths.pathOf(name);
            atlas.put(path, RouteMeta.build(type, Class.forName(className), path, RoutePaths.GROUP, null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException | LinkageError ignored) {
        }
    }
}
