// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): a callback the service calls with a result code and data.
package com.kwad.sdk.core.deviceid;

import android.os.Binder;
import android.os.Bundle;

public abstract class ResultCallbackStub extends Binder {
    public abstract void onResult(int code, Bundle bundle);
}
