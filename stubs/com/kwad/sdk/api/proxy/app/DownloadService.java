// Stand-in for the Kuaishou ad SDK's DownloadService (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.api.proxy.app;


public class DownloadService {
}
