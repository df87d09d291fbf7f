package com.qq.e.comm.util;

// Stand-in for the GDT (YLH) ad SDK's NoFill (not served by any registry): shared helper of the stand-ins
import android.os.Handler;
import android.os.Looper;

/** Posts the SDK's "no ad" answer on the main thread, as the network does when it has nothing to show. */
public final class NoFill {
    public static final int CODE = 5004;

    public static AdError error() { return new AdError(CODE, "no fill"); }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
