// Stand-in for the Kuaishou ad SDK plugin library's plugin resource loader (not served by any registry): without a plugin apk's own resources the
// host's resources serve.
package com.kwad.library.plugin.resource;

import android.content.Context;
import android.content.res.Resources;

public class ResourceLoader {
    public static Resources createResources(Context context, Resources hostResources, String pluginPath) {
        return hostResources;
    }
}
