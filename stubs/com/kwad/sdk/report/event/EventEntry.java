// Stand-in for the Kuaishou ad SDK's EventEntry (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.report.event;


public class EventEntry extends com.kwad.sdk.core.response.a.a {
    public String key;
    public String value;
}
