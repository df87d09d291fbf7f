// Stand-in for the Kuaishou ad SDK's file downloader (obfuscated "r"; not served by any registry): downloads a url to a path through the
// SDK's OkHttp client (only the local server is ever reached) and reports to the listener.
package com.kwad.framework.filedownloader;

import android.app.Application;

import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class r {
    private final String url;
    private Object tag;
    private String path;
    private m listener;

    private r(String url) { this.url = url; }

    public static void ac(Application application) { }
    public static void wV() { }
    public static r ba(String url) { return new r(url); }
    public r f(Object tag) { this.tag = tag; return this; }
    public r aY(String path) { this.path = path; return this; }
    public r bd(boolean wifiOnly) { return this; }
    public r a(m listener) { this.listener = listener; return this; }

    public void start() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try (OutputStream out = new FileOutputStream(path)) {
                    HttpRequests.downloadUrlToStream(url, out, -1, false, null);
                    if (listener != null) listener.c(new a_2(tag, -3));
                } catch (Throwable e) {
                    if (listener != null) listener.a(new a_2(tag, -1), e);
                }
            }
        });
    }
}
