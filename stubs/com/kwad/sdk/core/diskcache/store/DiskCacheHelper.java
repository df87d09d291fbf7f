// Stand-in for the Kuaishou ad SDK's disk cache helper (not served by any registry): downloads urls into the store.
package com.kwad.sdk.core.diskcache.store;

import com.kwad.sdk.core.diskcache.reader.DiskLruStore;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class DiskCacheHelper {
    public static File fileForKey(DiskLruStore store, String key) {
        if (store == null || key == null) return null;
        File f = store.fileFor(key);
        return f.isFile() ? f : null;
    }

    public static boolean download(DiskLruStore store, String url, String key, ProxyDownloader.ErrorHolder errorHolder) {
        if (store == null || url == null || key == null) return false;
        File tmp = store.fileFor(key + ".tmp");
        boolean ok;
        try (OutputStream out = new FileOutputStream(tmp)) {
            ok = ProxyDownloader.download(url, out, errorHolder == null ? new ProxyDownloader.ErrorHolder() : errorHolder, -1, false, null);
        } catch (Exception e) {
            if (errorHolder != null) errorHolder.msg = e.getMessage();
            ok = false;
        }
        ok = ok && tmp.length() > 0 && tmp.renameTo(store.fileFor(key));
        if (!ok) tmp.delete();
        store.trim();
        return ok;
    }

    public static void fetch(final DiskLruStore store, final String url, final String key) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                download(store, url, key, null);
            }
        });
    }
}
