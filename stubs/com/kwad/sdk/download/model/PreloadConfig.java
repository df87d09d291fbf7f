// Stand-in for the Kuaishou ad SDK's PreloadConfig (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.download.model;

import java.util.List;

public class PreloadConfig extends com.kwad.sdk.core.response.a.a {
    public List<PackageInfo2> packageInfos;
    public String sceneId;
}
