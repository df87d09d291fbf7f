// Stand-in for the Kuaishou ad SDK's Task (not served by any registry): a unit of work for TaskExecutor.
package com.kwad.sdk.utils;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
