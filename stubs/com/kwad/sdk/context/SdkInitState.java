// Stand-in for the Kuaishou ad SDK's SdkInitState (not served by any registry): the SDK counts as initialised once it was started.
package com.kwad.sdk.context;

import com.kwad.sdk.service.ServiceProvider;

public class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();

    public static SdkInitState getInstance() { return INSTANCE; }

    public boolean isInitialized() { return ServiceProvider.isStarted(); }
}
