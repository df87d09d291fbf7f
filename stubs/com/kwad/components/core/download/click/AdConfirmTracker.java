// Stand-in for the Kuaishou ad SDK's AdConfirmTracker of the download click (not served by any registry): a click on an
// ad's download or landing area with its details, handed on to the ad's action; with no ad served there is none.
package com.kwad.components.core.download.click;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdConfirmTracker {
    public interface AdClickListener {
        void onAdClicked();
    }

    public static class AdConfirmInfo {
        public AdTemplate adTemplate;
        public Object apkDownloadHelper;
        public boolean directClick;
        public int touchType;
        public int actionType;
        public int itemType;
        public long videoPosition;
        public AdClickListener clickListener;

        public AdConfirmInfo(Context context) { }
        public AdConfirmInfo setAdTemplate(AdTemplate v) { adTemplate = v; return this; }
        public AdConfirmInfo setApkDownloadHelper(Object v) { apkDownloadHelper = v; return this; }
        public AdConfirmInfo setDirectClick(boolean v) { directClick = v; return this; }
        public AdConfirmInfo setTouchType(int v) { touchType = v; return this; }
        public AdConfirmInfo setActionType(int v) { actionType = v; return this; }
        public AdConfirmInfo setItemType(int v) { itemType = v; return this; }
        public AdConfirmInfo setVideoPosition(long v) { videoPosition = v; return this; }
        public AdConfirmInfo setClickListener(AdClickListener v) { clickListener = v; return this; }
    }

    /** The click goes on to the ad's action; no ad is served here, so there is none to take. */
    public static void handleClick(AdConfirmInfo info) { }
}
