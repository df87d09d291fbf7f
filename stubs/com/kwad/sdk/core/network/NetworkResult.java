// Stand-in for the Kuaishou ad SDK's NetworkResult (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.network;

public class NetworkResult extends NetworkRequestInfo {
    // the timings and details RequestReporter records (ms; -1 when not measured).
    public long startTime = -1L;
    public long waitTime = -1L;
    public long firstByteTime = -1L;
    public long requestSentTime = -1L;
    public long responseWaitTime = -1L;
    public long responseStartTime = -1L;
    public long responseEndTime = -1L;
    public long totalDuration = -1L;
    public long bytes;
    public int status;
    public int retryCount;
    public int recommendAverage;
    public int backupAverage;
    public int bestLatency;
    public String requestId;
    public String localIp;
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public int intValue6;
    public int intValue7;
    public long longValue1;
    public long longValue10;
    public long longValue11;
    public long longValue12;
    public long longValue13;
    public long longValue14;
    public long longValue15;
    public long longValue16;
    public long longValue17;
    public long longValue2;
    public long longValue3;
    public long longValue4;
    public long longValue5;
    public long longValue6;
    public long longValue7;
    public long longValue8;
    public long longValue9;
    public int result;
    public String stringValue1;
    public String stringValue2;
}
