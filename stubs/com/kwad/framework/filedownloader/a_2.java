// Stand-in for the Kuaishou ad SDK's file downloader task (obfuscated "a"; not served by any registry).
package com.kwad.framework.filedownloader;

public class a_2 {
    private final Object tag;
    private final int status;

    public a_2(Object tag, int status) { this.tag = tag; this.status = status; }

    public Object getTag() { return tag; }

    /** The task status: -3 finished, -1 error. */
    public int vW() { return status; }
}
