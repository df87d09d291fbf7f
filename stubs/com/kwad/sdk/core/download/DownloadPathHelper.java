// Stand-in for the Kuaishou ad SDK's DownloadPathHelper (not served by any registry): where an ad's app download is kept.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.model.AdInfo;

public class DownloadPathHelper {
    public static String getDownloadFilePath(AdInfo info) { return info == null ? null : info.downloadFilePath; }
}
