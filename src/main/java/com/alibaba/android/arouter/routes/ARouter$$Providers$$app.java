/*
 * Registers RoutePaths with ARouter as the app's PathReplaceService provider, so ARouter's lookup
 * of that service yields this path mapping.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import app.route.table.RoutePaths;

/** ARouter's providers of the app (what its annotation processor generates): the route-name path mapping. */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The path matches the RoutePaths entry in ARouter$$Group$$app, since both are built from
        // pathOf of the class's simple name.
        providers.put(PathReplaceService.class.getName(), RouteMeta.build(RouteType.PROVIDER, RoutePaths.class,
                RoutePaths.pathOf(RoutePaths.class.getSimpleName()), RoutePaths.GROUP, null, -1, Integer.MIN_VALUE));
    }
}
