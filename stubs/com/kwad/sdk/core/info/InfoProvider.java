// Stand-in for the Kuaishou ad SDK's InfoProvider (not served by any registry): a provider of the device/app
// info text the SDK sends with its requests.
package com.kwad.sdk.core.info;

import android.content.Context;

public interface InfoProvider {
    String getInfo(Context context);

    void setPrefixEnabled(boolean enabled);

    String getPrefix();

    String getUserAgent(Context context);
}
