// Stand-in for the Kuaishou ad SDK's AdLogInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog.info;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLogInfo extends com.kwad.sdk.core.response.a.a {
    // what the retry queue (AdLogQueue) reads: the log type (1, 2 = core ad logs), the data to resend and
    // the extra info it marks.
    public int type;
    public com.kwad.sdk.core.b_2 reportData = this;
    private com.kwad.sdk.core.adlog.AdLogData.AdLogExtra extra;

    public static AdLogInfo create() { return new AdLogInfo(); }
    public int reportType;
    public int adCardStyle;
    public AdLogInfo setReportType(int value) { reportType = value; return this; }
    public AdLogInfo setAdCardStyle(int value) { adCardStyle = value; return this; }
    public com.kwad.sdk.core.adlog.AdLogData.AdLogExtra getExtra() { return extra; }
    public void setExtra(com.kwad.sdk.core.adlog.AdLogData.AdLogExtra extra) { this.extra = extra; }

    public int actionType;
    public int adCount;
    public String adSourceName;
    public int adSourceType;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public int adnErrorCode;
    public String adnExtra;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public String adnName;
    public String adnPositionId;
    public int adnResult;
    public String adnSessionId;
    public int adnType;
    public int adxResult;
    public String bidId;
    public double bidPrice;
    public int bidStatus;
    public int bidType;
    public int cacheStatus;
    public int cacheType;
    public int clickType;
    public int closeType;
    public String contentId;
    public int contentType;
    public int downloadSource;
    public int downloadStatus;
    public int downloadType;
    public String downloadUrl;
    public long duration;
    public int errorCode;
    public String errorDetail;
    public String errorMessage;
    public int errorType;
    public JSONObject extraJson;
    public int installStatus;
    public String interactionInfo;
    public int interactionType;
    public int itemType;
    public long loadDuration;
    public long loadEndTime;
    public long loadStartTime;
    public int loadStatus;
    public int loadType;
    public com.kwad.sdk.core.adlog.AdLog.AdLogExtra logExtra;
    public int lossReason;
    public int materialCount;
    public String packageName;
    public String pageSource;
    public int pageType;
    public int playCount;
    public long playDuration;
    public int playPosition;
    public int playStatus;
    public int playType;
    public int rankIndex;
    public int retryCount;
    public int sceneType;
    public long timestamp;
    public int winStatus;
}
