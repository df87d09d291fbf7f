/*
 * Route table subclass holding an insertion-ordered map, routesB, starting empty.
 */
package com.ads.manager;

import com.route.core.BaseRouteTable;

import java.util.LinkedHashMap;

public final class RouteTable extends BaseRouteTable {
    final LinkedHashMap<Object, Object> routesB = new LinkedHashMap<>();
}
