/*
 * Collects timing and outcome data for a single network request into one NetworkResult and hands
 * it to the ReportService when report() is called. Callers drive it through the ReportTracker
 * methods, most of which write one field, log it and return the same tracker so calls can be
 * chained. Timing uses SystemClock.elapsedRealtime() stamps held in the instance, with -1 meaning
 * a stage has not been recorded, so each derived interval is computed only when the stamps it
 * needs are present. report() sends failures as a reduced NetworkRequestInfo and successful
 * requests as the full result.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.model.CommercialBaseModel;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.core.network.NetworkResult;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.HttpDnsIpSelector;
import com.kwad.sdk.service.ServiceProvider;
import com.text.decode.StringDecoder;

import java.util.Random;

import static app.crypto.text.StringDecryptKt.decryptString;

import app.log.AppLogger;

public final class RequestReporter implements ReportTracker {

    private static volatile boolean initialized;
    private static String lastTag = "";
    /**
     * Shared by all instances: each constructor call overwrites it with a fresh value in [0, 1).
     */
    public static double randomValue = 1.0D;
    /**
     * Raw stamps, -1 until set: stageOneTime is taken in markFirstByte, stageTwoTime in
     * markWaitStart and stageThreeTime in markResponseStart; the intervals between them are
     * derived from these.
     */
    private long stageOneTime = -1L;
    private long stageTwoTime = -1L;
    private long stageThreeTime = -1L;
    /**
     * Every value that report() sends is collected here, and all setters write into it.
     */
    private NetworkResult reportData = new NetworkResult();
    private static boolean logEnabled = true;

    public RequestReporter() {
        randomValue = new Random().nextDouble();
    }

    private RequestReporter recordStart() {
        // Every interval measured from startTime stays unset until this runs, so it must be the
        // first timing call.
        reportData.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private RequestReporter markWaitStart() {
        stageTwoTime = SystemClock.elapsedRealtime();
        log(StringDecoder.decode(new byte[]{},76) + stageTwoTime);
        return this;
    }

    private RequestReporter computeWaitTime() {
        if (isValidTime(stageOneTime) && isValidTime(stageTwoTime)) {
            // Needs markFirstByte before markWaitStart; for example, a first byte at 1200 and a
            // wait start at 1500 give a waitTime of 300.
            reportData.waitTime = this.stageTwoTime - this.stageOneTime;
            log(decryptString(new byte[]{},24) + reportData.waitTime);
        }
        return this;
    }

    private RequestReporter markFirstByte() {
        if (isValidTime(reportData.startTime)) {
            long now = SystemClock.elapsedRealtime();
            stageOneTime = now;
            // Example: start at 1000, request sent at 1040 and first byte at 1200 give
            // firstByteTime 200 and responseWaitTime 200 - 40 = 160.
            reportData.firstByteTime = now - reportData.startTime;
            if (isValidTime(reportData.requestSentTime)) {
                reportData.responseWaitTime = reportData.firstByteTime - reportData.requestSentTime;
            }
            log(StringDecoder.decode(new byte[]{},63) + reportData.firstByteTime);
            log(StringDecoder.decode(new byte[]{},156) + reportData.responseWaitTime);
        }
        return this;
    }

    private RequestReporter markResponseStart() {
        if (isValidTime(stageTwoTime)) {
            long now = SystemClock.elapsedRealtime();
            stageThreeTime = now;
            // Measured from the wait-start stamp, so without markWaitStart this interval is never
            // filled.
            reportData.responseStartTime = now - stageTwoTime;
            log(decryptString(new byte[]{},200) + reportData.responseStartTime);
        }
        return this;
    }

    private RequestReporter markResponseEnd() {
        if (isValidTime(stageThreeTime)) {
            reportData.responseEndTime = SystemClock.elapsedRealtime() - stageThreeTime;
            // The 50 ms check runs right after storing, so the status must already be set by
            // markSuccess for it to apply.
            clearInvalidWait();
            log(StringDecoder.decode(new byte[]{},133) + reportData.responseEndTime);
        }
        return this;
    }

    // With status 1, response end times below 50 ms are discarded as unreliable.
    private void clearInvalidWait() {
        NetworkResult data = reportData;
        if (data != null && data.status == 1
                && !isAboveThreshold(reportData.responseEndTime)) {
            reportData.responseEndTime = -1L;
        }
    }

    private RequestReporter recordNetworkStats() {
        // The int casts drop any fractional part of the selector's values.
        reportData.recommendAverage = (int) HttpDnsIpSelector.getRecommendAverage();
        reportData.backupAverage = (int) HttpDnsIpSelector.getBackupAverage();
        reportData.bestLatency = (int) HttpDnsIpSelector.getBestLatency();
        return this;
    }

    private void reportFailure() {
        // Only six fields are copied, so no timings are included in a failure report.
        NetworkRequestInfo info = toReportRecord(reportData);
        ReportService service = ServiceProvider.get(ReportService.class);
        // With no registered service the record is not sent, but it is still logged below.
        if (service != null) {
            service.report(info);
        }
        LogDispatcher.d(
                decryptString(new byte[]{},216),
                decryptString(new byte[]{},239) + info.toJson().toString()
        );
    }

    private RequestReporter setTotalDuration(long TotalDuration) {
        reportData.totalDuration = TotalDuration;
        log(StringDecoder.decode(new byte[]{},135) + TotalDuration);
        return this;
    }

    private RequestReporter setBytes(long Bytes) {
        reportData.bytes = Bytes;
        log(StringDecoder.decode(new byte[]{},209) + Bytes);
        return this;
    }

    private static boolean shouldIgnore(@NonNull NetworkRequestInfo info) {
        if (TextUtils.isEmpty(info.url)) {
            return true;
        }
        // Lower-casing makes the substring checks case-insensitive.
        String url = info.url.toLowerCase();
        return url.contains(StringDecoder.decode(new byte[]{},158))
                || url.contains(decryptString(new byte[]{},8))
                || url.contains(StringDecoder.decode(new byte[]{},102));
    }

    private RequestReporter applyHttpCode(int HttpCode) {
        reportData.httpCode = HttpCode;
        log(StringDecoder.decode(new byte[]{},69) + HttpCode);
        return this;
    }

    private RequestReporter setStatus(int Status) {
        reportData.status = Status;
        log(decryptString(new byte[]{},13) + Status);
        return this;
    }

    private RequestReporter applyResult(int Result) {
        reportData.result = Result;
        log(decryptString(new byte[]{},237) + Result);
        return this;
    }

    private static void log(String msg) {
        if (logEnabled) {
            LogDispatcher.d(decryptString(new byte[]{},67), msg);
        }
    }

    private RequestReporter applyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        reportData.url = url;
        // Only the logged copy is cut to the part before the first separator match; reportData.url
        // keeps the full string. The separator is treated as a regular expression by split.
        if (url.contains(decryptString(new byte[]{},144))) {
            String[] split = url.split(StringDecoder.decode(new byte[]{},157));
            if (split.length > 0) {
                url = split[0];
            }
        }

        if (!TextUtils.isEmpty(url)) {
            log(StringDecoder.decode(new byte[]{},241) + url);
        }
        return this;
    }

    private RequestReporter applyHost(String url) {
        try {
            // A parse failure is logged and leaves the previous host value in place.
            Uri uri = Uri.parse(url);
            reportData.host = uri.getHost();
            log(StringDecoder.decode(new byte[]{},69) + reportData.host);
        } catch (Exception e) {
            LogDispatcher.e(decryptString(new byte[]{},230), AppLogger.stackTraceToString(e));
        }
        return this;
    }

    private RequestReporter applyErrorMsg(String Msg) {
        ((CommercialBaseModel) reportData).errorMsg = Msg;
        log(Msg);
        return this;
    }

    private RequestReporter applyRemoteIp(String RemoteIp) {
        reportData.remoteIp = RemoteIp;
        log(StringDecoder.decode(new byte[]{},99) + RemoteIp);
        // Setting the remote IP also snapshots the current local IP and the DNS latency statistics
        // at that moment.
        applyLocalIp(HttpDnsIpSelector.getCurrentIp());
        recordNetworkStats();
        return this;
    }

    private RequestReporter applyRequestId(String RequestId) {
        reportData.requestId = RequestId;
        log(decryptString(new byte[]{},3) + RequestId);
        return this;
    }

    private RequestReporter applyLocalIp(String LocalIp) {
        reportData.localIp = LocalIp;
        return this;
    }

    @Override
    public final ReportTracker startTiming() {
        return recordStart();
    }

    @Override
    public final ReportTracker markWaitStartOverride() {
        return markWaitStart();
    }

    @Override
    public final ReportTracker computeWaitTimeOverride() {
        return computeWaitTime();
    }

    @Override
    public final ReportTracker markFirstByteOverride() {
        return markFirstByte();
    }

    @Override
    public final ReportTracker markRequestSent() {
        if (isValidTime(reportData.startTime)) {
            // Measured from startTime; markFirstByte later subtracts this to get responseWaitTime.
            reportData.requestSentTime = SystemClock.elapsedRealtime() - reportData.startTime;
            log(StringDecoder.decode(new byte[]{},77) + reportData.requestSentTime);
        }
        return this;
    }

    @Override
    public final ReportTracker markResponseStartOverride() {
        return markResponseStart();
    }

    @Override
    public final ReportTracker markResponseEndOverride() {
        return markResponseEnd();
    }

    @Override
    public final ReportTracker setDuration(long Bytes) {
        return setBytes(Bytes);
    }

    @Override
    public final ReportTracker setStatusCode(int HttpCode) {
        return applyHttpCode(HttpCode);
    }

    // The given value is ignored; the status is always recorded as 1.
    @Override
    public final ReportTracker markSuccess(int Status) {
        return setStatus(1);
    }

    @Override
    public final ReportTracker setResult(int Result) {
        return applyResult(Result);
    }

    @Override
    public final ReportTracker setRetried(int retryCount) {
        reportData.retryCount = retryCount;
        // A zero count leaves retryFlag unchanged rather than clearing it.
        if (retryCount != 0L) {
            reportData.retryFlag = 1;
        }
        return this;
    }

    @Override
    public final ReportTracker setUrl(String Url) {
        return applyUrl(Url);
    }

    @Override
    public final ReportTracker setHost(String Host) {
        return applyHost(Host);
    }

    @Override
    public final ReportTracker setErrorMessage(String ErrorMsg) {
        return applyErrorMsg(ErrorMsg);
    }

    @Override
    public final ReportTracker setRemoteIp(String RemoteIp) {
        return applyRemoteIp(RemoteIp);
    }

    @Override
    public final ReportTracker setRequestId(String RequestId) {
        return applyRequestId(RequestId);
    }

    // Failed requests are reported at once; successful ones only when they took at most 30 s.
    @Override
    public final void report() {
        // Records with an empty URL, or one containing any of the three excluded substrings, are
        // never sent.
        if (shouldIgnore(reportData))
            return;

        // Every code other than 200 takes the failure path, which sends no total duration.
        if (reportData.httpCode != 200) {
            reportFailure();
            return;
        }

        long endTime = SystemClock.elapsedRealtime();
        // The total runs from startTiming to this call; without a start stamp it is -1.
        long duration = isValidTime(reportData.startTime) ? endTime - reportData.startTime : -1L;
        setTotalDuration(duration);

        // Example: started at 5000 and reported at 40000 gives 35000, which is stored but not
        // sent; a duration of -1 is also not sent.
        if (duration <= 30000L && duration > -1) {
            ReportService reportService = ServiceProvider.get(ReportService.class);
            if (reportService != null) {
                reportService.report(reportData);
            }
            log(decryptString(new byte[]{},53) + reportData.toString());
        }
    }

    private static NetworkRequestInfo toReportRecord(NetworkResult result) {
        NetworkRequestInfo info = new NetworkRequestInfo();
        info.errorMsg = result.errorMsg;
        info.host = result.host;
        info.httpCode = result.httpCode;
        info.remoteIp = result.remoteIp;
        info.url = result.url;
        info.retryFlag = result.retryFlag;
        return info;
    }

    private static boolean isAboveThreshold(long timeMs) {
        // Exactly 50 ms counts as reliable and is kept.
        return timeMs >= 50L;
    }

    private static boolean isValidTime(long time) {
        // -1 is the only sentinel; any other value, including 0, counts as recorded.
        return time != -1L;
    }
}
