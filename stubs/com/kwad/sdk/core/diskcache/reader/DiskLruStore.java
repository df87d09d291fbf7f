// Stand-in for the Kuaishou ad SDK's disk LRU store (not served by any registry): one file per key in a folder; the oldest files go
// when the folder grows over its size limit.
package com.kwad.sdk.core.diskcache.reader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class DiskLruStore {
    private final File dir;
    private final long maxSize;

    private DiskLruStore(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public static DiskLruStore open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException(dir.getPath());
        return new DiskLruStore(dir, maxSize);
    }

    public File getDirectory() { return dir; }

    public File fileFor(String key) { return new File(dir, key); }

    public boolean remove(String key) throws IOException { return fileFor(key).delete(); }

    public void delete() throws IOException {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    /** Drops the least recently changed files until the folder fits maxSize. */
    public void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxSize) break;
            total -= f.length();
            f.delete();
        }
    }
}
