/*
 * Turns ad, player, page, permission, proxy and device events into ReportAction objects and hands
 * each one to ReportManager.report. Every method creates an action with a fixed numeric code. It
 * does so through newReport (code only), newTemplateReport (code plus AdTemplate) or
 * newReportForTemplate (also a report type). It then fills the fields that code uses and reports
 * the action. Callers reach the methods through the singleton from getInstance. The only shared
 * state is the static sceneReported flag, which limits device-info reporting to one send per
 * process. Both trace-timing methods return early unless ConfigManager.isTraceReportEnabled is
 * true.
 */
package com.kwad.components.core.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.model.ProxyReportInfo;
import com.kwad.sdk.collector.DeviceInfoCollector;
import com.kwad.sdk.components.AppListComponent;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ClickTimeUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.crypto.text.StringDecryptKt;

import com.strings.decode.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {

    /**
     * Set by reportDeviceInfoOnce before its task is queued and never cleared, so every later call
     * returns at once.
     */
    private static boolean sceneReported;

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, and the JVM
     * performs that initialization lazily and only once.
     */
    public static final class SingletonHolder {
        private static final AdEventReporter INSTANCE = new AdEventReporter();

        public static AdEventReporter get() {
            return INSTANCE;
        }
    }

    /**
     * Used for events not tied to a template, for example page enter 10101 and page leave 10106.
     */
    public static ReportAction newReport(long baseNumber) {
        return new ReportAction(baseNumber);
    }

    /**
     * Only reportTemplateMessage uses this overload. Its int code is widened to long here, and the
     * reportType string is stored alongside the template.
     */
    private static ReportAction newReportForTemplate(long baseNumber, AdTemplate template, String reportType) {
        return new ReportAction(baseNumber, template, reportType);
    }

    /**
     * The first argument is the action code regardless of its name. Every caller passes a numeric
     * literal, such as 10007 for impressions.
     */
    private static ReportAction newTemplateReport(long targetUrl, AdTemplate template) {
        return new ReportAction(targetUrl, template);
    }

    public static AdEventReporter getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Nothing is reported when no AppListComponent is registered. The array from getAppLists must
     * have at least two entries: entry 0 becomes packageList and entry 1 becomes packageListExtra.
     */
    public final void reportPackageList(Context context) {
        ReportAction report = newReport(11L);
        AppListComponent ph = Components.get(AppListComponent.class);
        if (ph != null) {
            JSONArray[] result = ph.getAppLists(context, ConfigManager.getAppListConfig());
            report.packageList = result[0];
            report.packageListExtra = result[1];
            ReportManager.report(report);
        }
    }

    public final void reportPlayStatus(int status) {
        ReportAction report = newReport(10107L);
        report.playStatus = status;
        ReportManager.report(report);
    }

    public final void reportAdImpression(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateReport(10007L, adTemplate));
    }

    /**
     * Close and dismiss differ only in action code, 10208 versus 10209. Neither one sets extra
     * fields.
     */
    public final void reportAdClose(@NonNull AdTemplate template) {
        ReportManager.report(newTemplateReport(10208L, template));
    }

    public final void reportAdDismiss(@NonNull AdTemplate template) {
        ReportManager.report(newTemplateReport(10209L, template));
    }

    public final void reportPlayerState(int state) {
        ReportAction report = newReport(10104L);
        report.playerState = state;
        ReportManager.report(report);
    }

    /**
     * Uses action code 20000 with the current wall-clock time, the caller's currentTime as
     * costTime, the given posId and the fixed versionCode 3037605. reportTemplateTimestamp sends
     * the same code and versionCode but derives posId and trace from a template.
     */
    public final void reportTimestampEvent(long posId, int currentTime) {
        if (!ConfigManager.isTraceReportEnabled()) {
            return;
        }
        ReportAction report = newReport(20000L);
        report.timestamp = System.currentTimeMillis();
        report.costTime = currentTime;
        report.posId = posId;
        report.versionCode = 3037605;
        ReportManager.report(report);
    }

    public final void reportAdStatus(AdTemplate template, int status) {
        ReportAction report = newTemplateReport(10108L, template);
        report.playStatus = status;
        ReportManager.report(report);
    }

    public final void reportAdSize(@NonNull AdTemplate adTemplate, int initialWidth, int initialHeight) {
        ReportAction report = newTemplateReport(12006L, adTemplate);
        report.width = initialWidth;
        report.height = initialHeight;
        ReportManager.report(report);
    }

    public final void reportAdLoadResult(@NonNull AdTemplate adTemplate, int seqId, int reason) {
        ReportAction report = newTemplateReport(10002L, adTemplate);
        report.fillExtraInfo();
        // Ad templates take their identifier from the AdInfo, and other templates take it from the
        // template itself. reportAdRenderError repeats this same branch.
        if (AdInfoHelper2.isAd(adTemplate)) {
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            report.adIdentifier = AdInfoHelper.getAdIdentifier(adInfo);
        } else {
            report.adIdentifier = AdInfoHelper2.getTemplateIdentifier(adTemplate);
        }
        // seqId and reason are packed into a two-key JSON object whose keys come from decoder
        // calls, and the object's string becomes errorMsg. For example, seqId 3 and reason 1 give
        // one key mapped to 3 and another mapped to 1. If put throws, only the stack trace is
        // printed, errorMsg stays unset and the report is still sent.
        try {
            JSONObject jsonObject = new JSONObject();
            String decryptedKey = StringDecryptKt.decryptString(new byte[]{}, 47);
            jsonObject.put(decryptedKey, seqId);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 198), reason);
            report.errorMsg = jsonObject.toString();
        } catch (JSONException exception) {
            LogDispatcher.printStackTraceOnly(exception);
        }
        ReportManager.report(report);
    }

    public final void reportAdDuration(@NonNull AdTemplate adTemplate, long timeStamp) {
        ReportAction report = newTemplateReport(10202L, adTemplate);
        report.adDuration = timeStamp;
        ReportManager.report(report);
    }

    public final void reportAdProgress(AdTemplate adTemplate, long i) {
        ReportAction report = newTemplateReport(10206L, adTemplate);
        report.progress = i;
        ReportManager.report(report);
    }

    public final void reportAdPosition(AdTemplate adTemplate, long i) {
        ReportAction report = newTemplateReport(10207L, adTemplate);
        report.position = i;
        ReportManager.report(report);
    }

    /**
     * Returns the action without sending it. In this class, reportCustomEvent is the caller that
     * sends it.
     */
    public final ReportAction createCustomReport(String message, String customTag) {
        ReportAction report = newReport(12200L);
        report.customMessage = message;
        report.customTag = customTag;
        return report;
    }

    /**
     * The flag is checked and set on the calling thread. Collection and reporting run later on
     * TaskExecutor, so DeviceInfoCollector.collect does not block the caller.
     */
    public final void reportDeviceInfoOnce() {
        if (sceneReported) {
            return;
        }
        sceneReported = true;
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                ReportAction report = AdEventReporter.newReport(8L);
                report.deviceInfo = DeviceInfoCollector.collect();
                ReportManager.report(report);
            }
        });
    }

    public final void reportPageEnter() {
        ReportManager.report(newReport(10101L));
    }

    public final void reportPageLeave() {
        ReportManager.report(newReport(10106L));
    }

    /**
     * Unlike reportAdLoadResult, the identifier comes from the caller rather than being derived
     * from the template.
     */
    public final void reportAdLoadError(@NonNull AdTemplate adTemplate, String adIdentifier, String errorMsg) {
        ReportAction report = newTemplateReport(10003L, adTemplate);
        report.adIdentifier = adIdentifier;
        report.errorMsg = errorMsg;
        ReportManager.report(report);
    }

    public final void reportAdRenderError(@NonNull AdTemplate adTemplate, String errorCode, String errorDetail) {
        ReportAction report = newTemplateReport(10005L, adTemplate);
        if (AdInfoHelper2.isAd(adTemplate)) {
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            report.adIdentifier = AdInfoHelper.getAdIdentifier(adInfo);
        } else {
            report.adIdentifier = AdInfoHelper2.getTemplateIdentifier(adTemplate);
        }
        report.errorCode = errorCode;
        report.errorMsg = errorDetail;
        ReportManager.report(report);
    }

    public final void reportAdActionText(AdTemplate adTemplate, int i, String text) {
        ReportAction report = newTemplateReport(10109L, adTemplate);
        report.playStatus = 1;
        report.actionText = text;
        ReportManager.report(report);
    }

    public final void reportArrayData(@NonNull JSONArray data) {
        ReportAction report = newReport(10200L);
        report.arrayData = data;
        ReportManager.report(report);
    }

    /**
     * errorCode is added to the passed object through JsonUtils.putValue under a decoded key, and
     * the object is then attached as objectData.
     */
    public final void reportObjectData(@NonNull JSONObject jsonObject, int errorCode) {
        ReportAction report = newReport(10201L);
        String keyName = StringDecoder.decryptString(new byte[]{}, 158);
        JsonUtils.putValue(jsonObject, keyName, errorCode);
        report.objectData = jsonObject;
        ReportManager.report(report);
    }

    public final void reportTemplateTimestamp(@NonNull AdTemplate adTemplate, int playTime) {
        if (!ConfigManager.isTraceReportEnabled()) {
            return;
        }
        // Unlike reportTimestampEvent, the trace and posId are read from the template and its
        // AdInfo rather than passed in.
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        ReportAction report = newReport(20000L);
        report.timestamp = System.currentTimeMillis();
        report.costTime = playTime;
        report.trace = adInfo.trace;
        report.versionCode = 3037605;
        report.posId = AdInfoHelper2.getPosId(adTemplate);
        ReportManager.report(report);
    }

    public final void reportCustomEvent(String message, String extra, boolean immediate) {
        // The immediate flag is forwarded to ReportManager.report, the only call in this class
        // that uses that overload.
        ReportManager.report(createCustomReport(message, extra), immediate);
    }

    /**
     * The int code is widened to long by newReportForTemplate, so any int value becomes a valid
     * action code.
     */
    public final void reportTemplateMessage(int i, @NonNull AdTemplate adTemplate, String reportType) {
        ReportManager.report(newReportForTemplate(i, adTemplate, reportType));
    }

    public final void reportAdErrorCode(@NonNull AdTemplate adTemplate, int code, String errorMsg) {
        ReportAction report = newTemplateReport(107L, adTemplate);
        report.errorCode = code;
        report.errorMsg = errorMsg;
        ReportManager.report(report);
    }

    public final void reportBlockEvent(@NonNull AdTemplate adTemplate, long timestamp, long blockDuration, int blockType) {
        ReportAction report = newTemplateReport(10203L, adTemplate);
        report.blockTimestamp = timestamp;
        report.blockDuration = blockDuration;
        report.blockType = blockType;
        ReportManager.report(report);
    }

    /**
     * deniedPermissions must be non-null because size() is called on it. An empty list leaves
     * deniedList unset instead of sending an empty array, while a list such as [2, 5] becomes the
     * JSON array [2,5].
     */
    public final void reportPermissionStatus(boolean granted, List<Integer> deniedPermissions) {
        ReportAction report = newReport(10204L);
        report.success = granted;
        if (deniedPermissions.size() > 0) {
            JSONArray array = new JSONArray();
            for (Integer item : deniedPermissions) {
                array.put(item);
            }
            report.deniedList = array;
        }
        ReportManager.report(report);
    }

    public final void reportSceneEvent(SceneImpl scene, boolean actionResult, String actionName) {
        ReportAction report = newReport(10216L);
        report.success = actionResult;
        report.actionName = actionName;
        report.adScene = scene;
        ReportManager.report(report);
    }

    public final void reportAdClick(@NonNull AdTemplate originalAdTemplate, long venusPosition, int scrollPosition) {

        ReportAction report = newTemplateReport(104L, originalAdTemplate);
        // clickTime is read through ClickTimeUtils for this template, venusPosition is stored as
        // clickPosition, and scrollPosition is copied unchanged.
        report.clickTime = ClickTimeUtils.getClickTime(originalAdTemplate);
        report.clickPosition = venusPosition;
        report.scrollPosition = scrollPosition;
        ReportManager.report(report);
    }

    public final void reportExtraData(ProxyReportInfo extraData) {
        // extraData must be non-null. Its four proxy fields are copied one to one onto the action.
        ReportAction report = newReport(10215L);
        report.proxyType = extraData.proxyType;
        report.proxyStage = extraData.proxyStage;
        report.proxyResult = extraData.proxyResult;
        report.proxyExtra = extraData.proxyExtra;
        ReportManager.report(report);
    }
}
