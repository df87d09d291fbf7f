package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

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
    }

    private static void route(Map<String, RouteMeta> atlas, String className, RouteType type, String name) {
        try {
            String path = RoutePaths.pathOf(name);
            atlas.put(path, RouteMeta.build(type, Class.forName(className), path, RoutePaths.GROUP, null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException | LinkageError ignored) {
        }
    }
}
