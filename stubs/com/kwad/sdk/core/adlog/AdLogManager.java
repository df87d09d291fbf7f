// Stand-in for the Kuaishou ad SDK's AdLogManager (not served by any registry): resends queued ad logs. An entry taken from the queue is
// sent again to the (local) log server; a failure puts it back for a later retry.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.queue.AdLogEntry;
import com.kwad.sdk.core.adlog.queue.AdLogQueue;
import com.kwad.sdk.core.network.PluginLoaderHelper;
import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.HashMap;

public class AdLogManager {
    public static void processRetryQueue() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                AdLogEntry entry;
                while ((entry = AdLogQueue.getInstance().takeForRetry()) != null) {
                    PluginLoaderHelper result = HttpRequests.doPost(entry.url, new HashMap<>(), entry.params);
                    if (result.code != 200) {
                        AdLogQueue.getInstance().log(entry, entry.url, entry.params, entry.logType, result.code,
                                result.exception == null ? "" : result.exception.toString());
                        break;
                    }
                }
            }
        });
    }
}
