// Stand-in for the Kuaishou ad SDK's AppListComponent (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.components;

public class AppListComponent {
    public org.json.JSONArray[] getAppLists(android.content.Context p0, java.lang.Object p1) { return null; }
}
