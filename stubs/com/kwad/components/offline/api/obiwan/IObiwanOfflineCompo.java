// Stand-in for the Kuaishou ad SDK's IObiwanOfflineCompo (not served by any registry): the Obiwan log offline component.
package com.kwad.components.offline.api.obiwan;

public interface IObiwanOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<com.kwad.components.offline.obiwan.ObiwanInitConfig> {
}
