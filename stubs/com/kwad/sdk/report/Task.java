// Stand-in for the Kuaishou ad SDK's report Task (not served by any registry): work run on the report worker.
package com.kwad.sdk.report;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        doTask();
    }
}
