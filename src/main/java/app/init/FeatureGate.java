package app.init;

import android.content.Context;

public abstract class FeatureGate {
    public abstract boolean isSupported(Context context);
}
