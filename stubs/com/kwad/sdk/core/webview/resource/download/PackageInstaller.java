// Stand-in for the Kuaishou ad SDK's PackageInstaller (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.webview.resource.download;

import android.content.Context;
import com.kwad.sdk.download.model.PackageInfo2;

public class PackageInstaller {
    public static boolean install(Context a0, PackageInfo2 a1) { return false; }
}
