// Stand-in for the Kuaishou ad SDK's ComponentRegistry (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.components;

public class ComponentRegistry {
    public void register(com.kwad.components.core.webview.tachikoma.PluginLoaderHelper p0) { }
    public java.lang.Object register(java.lang.Object p0) { return null; }
    public void register(com.kwad.components.core.webview.tachikoma.ScriptHandler p0) { }
    public void register(com.kwad.components.core.webview.jshandler.JsOrientationHandler p0) { }
    public java.lang.Object registerJsHandler(java.lang.Object p0) { return null; }
    public ComponentRegistry addHandler(java.lang.Object p0) { return this; }
    public static com.kwad.components.ad.api.RewardComponent get(java.lang.Class<com.kwad.components.ad.api.RewardComponent> p0) { return null; }
    public static void register(java.lang.Class<com.kwad.components.core.offline.api.tk.TkComponent> p0, com.kwad.components.offline.loader.TkCompoAdapter p1) { }
}
