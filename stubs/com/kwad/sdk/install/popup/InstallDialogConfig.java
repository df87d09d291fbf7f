// Stand-in for the Kuaishou ad SDK's install popup texts (not served by any registry): no custom texts are configured, so the dialog
// uses its own string resource for the tip, and the buttons' words come from the resources ksad_install_button and
// ksad_install_cancel_button.
package com.kwad.sdk.install.popup;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;

public class InstallDialogConfig {
    public static String getTips(AdInfo info) { return ""; }
    public static String getInstallText() { return text(com.kwad.sdk.R.string.ksad_install_button); }
    public static String getCancelText() { return text(com.kwad.sdk.R.string.ksad_install_cancel_button); }

    private static String text(int id) {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : context.getString(id);
    }
}
