// Stand-in for the Kuaishou ad SDK's install popup texts (not served by any registry): no custom texts are configured, so the dialog
// uses its own string resource for the tip and empty button texts are left to the layout.
package com.kwad.sdk.install.popup;

import com.kwad.sdk.core.response.model.AdInfo;

public class InstallDialogConfig {
    public static String getTips(AdInfo info) { return ""; }
    public static String getInstallText() { return ""; }
    public static String getCancelText() { return ""; }
}
