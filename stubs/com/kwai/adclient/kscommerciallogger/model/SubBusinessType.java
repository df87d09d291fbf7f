// Stand-in for the Kuaishou ad SDK's SubBusinessType (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwai.adclient.kscommerciallogger.model;


public class SubBusinessType {
    public static final int OTHER = 0;
}
