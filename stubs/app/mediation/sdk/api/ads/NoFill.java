package app.mediation.sdk.api.ads;

// Stand-in for the appunion ad SDK's NoFill (its API under a renamed package; not served by any registry): shared helper of the stand-ins
import android.os.Handler;
import android.os.Looper;

/** Posts the SDK's "no ad" answer on the main thread. */
public final class NoFill {
    public static final String MESSAGE = "no fill";

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
