// Stand-in for the Kuaishou ad SDK's AppStatusManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.app;

public class AppStatusManager {
    public static com.kwad.sdk.app.AppStatusManager getInstance() { return null; }
    public static void register(com.kwad.components.ad.reward.presenter.apkinfo.RewardApkInfoPresenter p0) { }
    public static void unregister(com.kwad.components.ad.reward.presenter.apkinfo.RewardApkInfoPresenter p0) { }
}
