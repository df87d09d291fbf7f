package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's IoUtils (not served by any registry): closes quietly
import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }

    public static void closeQuietly(android.database.Cursor c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
