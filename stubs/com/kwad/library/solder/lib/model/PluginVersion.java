// Stand-in for the Kuaishou ad SDK plugin library's local plugin version (not served by any registry): newer versions sort first.
package com.kwad.library.solder.lib.model;

public class PluginVersion implements Comparable<PluginVersion> {
    public String pluginName;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(PluginVersion other) {
        return String.valueOf(other.version).compareTo(String.valueOf(version));
    }
}
