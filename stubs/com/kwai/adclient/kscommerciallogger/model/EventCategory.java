// Stand-in for the Kuaishou commercial logger's EventCategory (not served by any registry): the category an event is
// logged under (EventBuilder.setCategory takes it as text).
package com.kwai.adclient.kscommerciallogger.model;

public class EventCategory {
    public static final String REALTIME = "REALTIME";
}
