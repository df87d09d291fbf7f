// Stand-in for the Kuaishou ad SDK's TKDownloadMsg (not served by any registry): the figures of one tachikoma library
// download or load the SDK logs; a JSON model (its parser, if the SDK registers one, writes it).
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg extends com.kwad.sdk.core.response.a.a {
    public int downloadState;
    public int retryCount;
    public String errorReason;
    public long downloadTime;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int threadPoolCoreSize;
    public int soSource;

    public TKDownloadMsg setDownloadState(int v) { downloadState = v; return this; }
    public TKDownloadMsg setRetryCount(int v) { retryCount = v; return this; }
    public TKDownloadMsg setErrorReason(String v) { errorReason = v; return this; }
    public TKDownloadMsg setDownloadTime(long v) { downloadTime = v; return this; }
    public TKDownloadMsg setOfflineLoadTime(long v) { offlineLoadTime = v; return this; }
    public TKDownloadMsg setSoLoadTime(long v) { soLoadTime = v; return this; }
    public TKDownloadMsg setInitSdkTimeConsuming(long v) { initSdkTimeConsuming = v; return this; }
    public TKDownloadMsg setThreadPoolCoreSize(int v) { threadPoolCoreSize = v; return this; }
    public TKDownloadMsg setSoSource(int v) { soSource = v; return this; }
    public TKDownloadMsg setOfflineSource(int p0) { return this; }
}
