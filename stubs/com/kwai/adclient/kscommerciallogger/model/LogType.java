// Stand-in for the Kuaishou ad SDK's LogType (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwai.adclient.kscommerciallogger.model;


public class LogType {
    public static final int REPORT = 0;
}
