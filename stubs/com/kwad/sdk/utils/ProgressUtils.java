// Stand-in for the Kuaishou ad SDK's ProgressUtils (not served by any registry): download progress in percent (0..100).
package com.kwad.sdk.utils;

public class ProgressUtils {
    /** With usePercent the shown progress never goes below percentNum once the download has started. */
    public static int calculateProgress(long soFar, long total, boolean usePercent, int percentNum) {
        int progress = total <= 0 ? 0 : (int) Math.min(100L, Math.max(0L, soFar * 100L / total));
        if (usePercent && soFar > 0 && progress < percentNum) progress = Math.min(100, percentNum);
        return progress;
    }
}
