// Stand-in for the Kuaishou ad SDK plugin library's plugin context helper (not served by any registry): no plugin resources are loaded here, so every
// wrap hands the host's object back unchanged.
package com.kwad.library.contextwrap;

import android.content.Context;
import android.content.res.Resources;

public class PluginContextHelper {
    public static ClassLoader wrapClassLoader(ClassLoader loader, String pluginPath) { return loader; }
    public static Context wrapContext(Context context, String pluginPath) { return context; }
    public static Resources wrapResources(Resources resources, String pluginPath) { return resources; }
    public static Object wrapSystemService(Object service, String name, Context wrapper) { return service; }
    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cached, int themeResId, String pluginPath) {
        return theme;
    }
}
