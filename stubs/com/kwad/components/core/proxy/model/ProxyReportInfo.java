// Stand-in for the Kuaishou ad SDK's ProxyReportInfo (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.proxy.model;

public class ProxyReportInfo {
    public java.lang.Object proxyType;
    public java.lang.Object proxyStage;
    public java.lang.Object proxyResult;
    public java.lang.Object proxyExtra;
}
