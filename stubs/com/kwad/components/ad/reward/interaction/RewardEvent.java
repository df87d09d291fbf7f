// Stand-in for the Kuaishou ad SDK's RewardEvent (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.reward.interaction;

public class RewardEvent extends com.kwad.sdk.core.response.json.ResponseModel {
    public int type;
    public int value;
    public java.lang.Object getAction() { return null; }
    public java.lang.Object getEventType() { return null; }
    // the reward interaction state
    public int status;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_COMPLETE = 1;
    public void setStatus(int p0) { status = p0; }
    public int getType() { return 0; }
    public RewardEvent(int p0) { }
    public RewardEvent() { }
}
