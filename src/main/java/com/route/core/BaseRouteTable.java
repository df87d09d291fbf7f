package com.route.core;

/** The base of a module's generated route table (com.ads.manager.RouteTable); the table holds its own routes. */
public abstract class BaseRouteTable {
}
