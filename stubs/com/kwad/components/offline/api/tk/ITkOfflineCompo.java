// Stand-in for the Kuaishou ad SDK's ITkOfflineCompo (not served by any registry): the tachikoma offline component.
package com.kwad.components.offline.api.tk;

public interface ITkOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<com.kwad.components.offline.loader.InitParams> {
}
