/*
 * Keeps a bounded in-memory map of pending action reports, keyed by action id, and flushes it
 * through ActionReporter on a time gate. addAction builds a report from a TrackEvent and stores it
 * unless the map already holds more than 200 entries, then calls uploadPending. uploadPending
 * takes a snapshot of the map and uploads it. When the reporter's callback fires onSuccess,
 * exactly the snapshotted ids are removed, so entries added during the upload stay queued.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.adclient.kscommerciallogger.model.c;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static app.crypto.text.StringDecryptKt.decrypt;

public final class ActionCache {

    /**
     * A concurrent map, so the unsynchronized reads in uploadPending can run alongside the
     * synchronized add and remove methods; a repeated action id replaces the earlier report.
     */
    private static final Map<String, ActionReport> actionMap = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first uploadPending call passes the interval check whenever the map is
     * non-empty.
     */
    private static long lastUploadTime = 0L;

    @WorkerThread
    public static synchronized void addAction(final TrackEvent track, final boolean useAbnormal) {
        // Above 200 entries the new event is dropped and only logged, but an upload is still
        // attempted below.
        if (actionMap.size() > 200) {
            SdkUtils.logReport(decrypt(new byte[0], 59), decrypt(new byte[0], 63));
        } else {
            ActionReport report = buildAction(track, useAbnormal);
            actionMap.put(report.actionId, report);
        }
        uploadPending();
    }

    private static ActionReport buildAction(TrackEvent track, boolean useAbnormal) {
        // useAbnormal chooses which of two builders starts the action; the event type and the
        // event's JSON go into the built object, whose id becomes the map key.
        c.a baseActionBuilder = useAbnormal ? c.a.Sn() : c.a.So();
        c build = baseActionBuilder.b(BusinessType.OTHER)
                .b(SubBusinessType.OTHER)
                .hJ(decrypt(new byte[0], 79))
                .hI(track.eventType)
                .z(track.toJson()).Sp();
        String actionId = build.Sh();
        String actionJson = build.toString();
        return new ActionReport(actionId, actionJson, track);
    }

    private static synchronized List<ActionReport> getActionList() {
        // Copies the values into a new list so the upload works on a fixed snapshot while the map
        // keeps changing.
        List<ActionReport> list = new ArrayList<>(actionMap.size());
        for (Map.Entry<String, ActionReport> entry : actionMap.entrySet()) {
            ActionReport value = entry.getValue();
            list.add(value);
        }
        return list;
    }

    private static synchronized void removeCached(List<ActionReport> actionList) {
        if (actionList != null) {
            for (ActionReport action : actionList) {
                actionMap.remove(action.actionId);
            }
        }

    }

    public static void removeActions(List<ActionReport> list) {
        removeCached(list);
    }


    public static void uploadPending() {
        long interval = System.currentTimeMillis() - lastUploadTime;
        // Example: with an interval time of 30000 and the last upload at t=100000 ms, a call at
        // t=120000 gives 20000 and is skipped; a call at t=130001 uploads.
        if (actionMap.size() > 0 && interval > StrategyManager.getInstance().getIntervalTime()) {
            // Set before the upload starts, so even a failed upload waits a full interval before
            // the next attempt.
            lastUploadTime = System.currentTimeMillis();
            List<ActionReport> actionList = getActionList();
            (new StringBuilder(StringDecoder.decode(new byte[0], 81))).append(actionList.size());
            SdkUtils.logDebug();
            ActionReporter.upload(actionList, new ActionReporter.UploadCallback() {
                @Override
                public final void onSuccess() {
                    SdkUtils.logDebug();
                    // On failure nothing is removed, so the same entries are sent again on a later
                    // attempt.
                    removeActions(actionList);
                }
            });
        }
    }
}
