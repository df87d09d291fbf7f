// Stand-in for the Kuaishou ad SDK's ReportData (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.monitor;

public class ReportData extends com.kwad.sdk.core.response.a.a {
    public java.util.List<com.kwad.sdk.reflect.ReflectBinding> bindings;
    public long byteCount;
    public long funcSwitch;
    public java.util.List<com.kwad.sdk.reflect.ItemListInfo> itemLists;
    public java.util.List<String> names;
    public java.util.List<com.kwad.sdk.monitor.ReportData.ReportEntry> reportEntries;
    public double sampleRate;

    public static class ReportEntry extends com.kwad.sdk.core.response.a.a {
    }
}
