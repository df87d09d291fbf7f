// Stand-in for the Kuaishou ad SDK plugin library's host class loader (not served by any registry): the app's own class loader as the plugin's parent.
package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

public class HostClassLoader extends ClassLoader {
    public HostClassLoader(BaseDexClassLoader parent) {
        super(parent);
    }
}
