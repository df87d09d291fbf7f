// Stand-in for the Kuaishou ad SDK plugin library's plugin request (not served by any registry): what to load. sourceName holds the file's expected md5
// (the installer checks files against it); checksums are the expected md5 of the files inside.
package com.kwad.library.solder.lib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginRequest {
    public String pluginName;
    public String version;
    public String sourceName;
    public boolean forced;
    public String pluginType;
    public long sizeBytes;
    public String downloadUrl;
    public boolean wifiRequired;
    public boolean retryWhenNoWifi;
    public Map<String, String> checksums = new HashMap<>();
    public ClassLoader classLoader;
    public List<String> parentFirstClasses;
    public List<String> parentFirstPackages;
    /** A plugin shipped in the app's assets at builtInPath instead of being downloaded. */
    public boolean builtIn;
    public String builtInPath;
    public java.lang.Object enable;
    public java.lang.Object pluginId;
    public java.lang.Object md5;
    public java.lang.Object soFiles;
}
