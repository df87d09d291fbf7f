// Stand-in for the Kuaishou ad SDK's ReportAction (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.report;


public class ReportAction {
    public Object playerState;
    public ReportAction(long a0) { this.actionType = a0; }
    public ReportAction() {}
    public long actionType;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public String reportType;
    // an action about an ad template, and of a report type
    public ReportAction(long actionType, com.kwad.sdk.core.response.model.AdTemplate template) { this.actionType = actionType; this.adTemplate = template; }
    public ReportAction(long actionType, com.kwad.sdk.core.response.model.AdTemplate template, String reportType) { this(actionType, template); this.reportType = reportType; }
    public java.lang.Object packageList;
    public java.lang.Object packageListExtra;
    public java.lang.Object playStatus;
    public java.lang.Object timestamp;
    public java.lang.Object costTime;
    public java.lang.Object posId;
    public java.lang.Object versionCode;
    public java.lang.Object width;
    public java.lang.Object height;
    public void fillExtraInfo() { }
    public java.lang.Object adIdentifier;
    public java.lang.Object errorMsg;
    public java.lang.Object adDuration;
    public java.lang.Object progress;
    public java.lang.Object position;
    public java.lang.Object customMessage;
    public java.lang.Object customTag;
    public java.lang.Object deviceInfo;
    public java.lang.Object actionText;
    public java.lang.Object arrayData;
    public java.lang.Object objectData;
    public java.lang.Object trace;
    public java.lang.Object errorCode;
    public java.lang.Object blockTimestamp;
    public java.lang.Object blockDuration;
    public java.lang.Object blockType;
    public java.lang.Object success;
    public java.lang.Object deniedList;
    public java.lang.Object actionName;
    public java.lang.Object adScene;
    public java.lang.Object clickTime;
    public java.lang.Object clickPosition;
    public java.lang.Object scrollPosition;
    public java.lang.Object proxyType;
    public java.lang.Object proxyStage;
    public java.lang.Object proxyResult;
    public java.lang.Object proxyExtra;
}
