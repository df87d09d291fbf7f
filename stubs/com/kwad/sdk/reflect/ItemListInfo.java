// Stand-in for the Kuaishou ad SDK's ItemListInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.reflect;

public class ItemListInfo extends com.kwad.sdk.core.response.a.a {
    public com.kwad.sdk.reflect.ReflectBinding binding;
    public java.util.List<String> extras;
    public int itemCount;
    public java.util.List<String> itemIds;
    public java.util.List<String> tags;
}
