// Stand-in for the Kuaishou ad SDK's BusinessType (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwai.adclient.kscommerciallogger.model;


public class BusinessType {
    public static final int OTHER = 0;
    public static final int SDK_INFO = 1;
    public static int AD_INTERSTITIAL;
    public static int AD_REPORT;
}
