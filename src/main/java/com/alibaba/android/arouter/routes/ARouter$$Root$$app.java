package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

import app.route.table.RoutePaths;

/** ARouter's root of the app's routes (what its annotation processor generates): one group. */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put(RoutePaths.GROUP, ARouter$$Group$$app.class);
    }
}
