// Stand-in for the Kuaishou ad SDK's AdTemplate (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.response.model;

/**
 * Keeps one ad's parsed data and per-ad state as public fields. getUniqueId returns mUniqueId, the
 * three download setters store into private fields that have no getter here, and both
 * setmCurPlayTime overloads have empty bodies, so any play time passed in is dropped.
 */
public class AdTemplate extends com.kwad.sdk.core.response.a.a {
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo> adInfoList;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public long addStartTime;
    public int contentType;
    public boolean converted;
    public int defaultType;
    public int downLoadType;
    public long downloadDuration;
    public String extra;
    public boolean fromCache;
    public String impAdExtra;
    public boolean isNativeRewardPreview;
    public boolean isWebViewDownload;
    public long llsid;
    public long loadDataTime;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public long mBidEcpm;
    public boolean mClickOpenAppStore;
    public String mDataCacheTraceElement;
    public String mDataLoadTraceElement;
    public int mInitVoiceStatus;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mIsAudioEnable;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsFromContent;
    public int mIsLeftSlipStatus;
    public int mMediaPlayerType;
    public String mOriginJString;
    public long mOutClickTimeParam;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public int mPhotoResponseType;
    public boolean mRewardVerifyCalled;
    public String mUniqueId;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mVisibleTimeParam;
    public boolean notNetworkRequest;
    public long posId;
    public int realShowType;
    public long requestStartTime;
    public long showStartTime;
    public long showTime;
    public int subType;
    public int swipeAngle;
    public int type;
    public boolean watched;

    // members the SDK's other code uses besides the parsed fields
    public boolean mPvReported;
    public String installFrom;
    private long mDownloadSize;
    private int mDownloadType;
    private int mDownloadStatus;

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setDownloadSize(long size) {
        mDownloadSize = size;
    }

    public void setDownloadType(int type) {
        mDownloadType = type;
    }

    public void setDownloadStatus(int status) {
        mDownloadStatus = status;
    }
    public void setmCurPlayTime(long p0) { }
    public void setmCurPlayTime(int p0) { }
}
