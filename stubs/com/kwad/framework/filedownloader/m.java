// Stand-in for the Kuaishou ad SDK's file downloader listener (obfuscated "m"; not served by any registry).
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) { }
    public void a(a_2 task, Throwable error) { }
}
