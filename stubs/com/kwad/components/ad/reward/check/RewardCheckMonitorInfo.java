// Stand-in for the Kuaishou ad SDK's RewardCheckMonitorInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo extends com.kwad.sdk.core.response.a.a {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public long posId;
    public int requestStatus;
}
