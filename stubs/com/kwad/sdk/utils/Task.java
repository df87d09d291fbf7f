// Stand-in for the Kuaishou ad SDK's Task (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public abstract class Task implements Runnable {
    @Override
    public final void run() {
        try { doTask(); } catch (Throwable t) { }
    }

    public abstract void doTask();
}
