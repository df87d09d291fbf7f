// Stand-in for the Kuaishou ad SDK's WebCardParams (not served by any registry): what a dialog's web card presenter is
// bound to: the dialog, its config, the ad, the card's container and the ad's download helper.
package com.kwad.components.core.dialog;

public class WebCardParams {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public android.view.ViewGroup mRootContainer;
    public AdDialog current;
    public AdDialog.Config params;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
}
