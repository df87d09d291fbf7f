// Stand-in for the Kuaishou ad SDK's PluginRequest (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.lib.request;

public class PluginRequest {
    public java.lang.Object pluginId;
    public java.lang.Object enable;
    public java.lang.Object checkUpdate;
    public java.lang.Object hostUrl;
    public java.lang.Object version;
    public java.lang.Object pluginName;
    public java.lang.Object pluginType;
    public java.lang.Object forced;
    public java.lang.Object classLoader;
    public java.lang.Object url;
    public java.lang.Object group;
    public java.lang.Object configMap;
    public java.lang.Object forceLoad;
}
