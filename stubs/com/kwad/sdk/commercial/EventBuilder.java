// Stand-in for the Kuaishou ad SDK's commercial log event builder (not served by any registry).
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.b_2;

public class EventBuilder {
    public String category = "";
    public double sampleRate = 1.0;
    public String business = "";
    public String subBusiness = "";
    public b_2 msg;
    public int type;
    public int businessType;

    public static EventBuilder create() { return new EventBuilder(); }
    public EventBuilder setCategory(String c) { category = c; return this; }
    public EventBuilder setSampleRate(double rate) { sampleRate = rate; return this; }
    public EventBuilder setEventInfo(String b, String sub) { business = b; subBusiness = sub; return this; }
    public EventBuilder setKeys(String b, String sub) { return setEventInfo(b, sub); }
    public EventBuilder setMsg(b_2 model) { msg = model; return this; }
    public EventBuilder setData(b_2 model) { msg = model; return this; }
    public EventBuilder setType(int t) { type = t; return this; }
    public EventBuilder setBusinessType(int t) { businessType = t; return this; }
    // builder steps the components call
    public String eventName = "";
    public EventBuilder setEventName(String name) { eventName = name; return this; }
    public EventBuilder setDetail(String b, String sub) { return setEventInfo(b, sub); }
    public EventBuilder addTag(String b, String sub) { return setEventInfo(b, sub); }
    public EventBuilder setModel(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo p0) { return this; }
}
