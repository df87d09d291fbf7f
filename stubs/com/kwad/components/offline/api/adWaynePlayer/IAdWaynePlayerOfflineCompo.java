// Stand-in for the Kuaishou ad SDK's IAdWaynePlayerOfflineCompo (not served by any registry): the video player offline
// component.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<Object> {
}
