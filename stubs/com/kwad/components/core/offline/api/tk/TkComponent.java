// Stand-in for the Kuaishou ad SDK's TkComponent (not served by any registry): the tachikoma component API other parts
// of the SDK look up once the offline component is ready.
package com.kwad.components.core.offline.api.tk;

public interface TkComponent {
    boolean isAvailable();
}
