/*
 * Finds and caches the name of the current process and derives per-process file names from it.
 * getProcessName fills the cache, using Application.getProcessName on API 28 and up, or otherwise
 * by matching the current pid in ActivityManager's running processes. appendProcessSuffix only
 * reads the cache, so names built before the first successful lookup come back without a suffix.
 * Both methods are synchronized on the class.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.codec.StringDecoder;

import java.util.Iterator;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class ProcessNameUtil {
    /**
     * Stays null or empty until a lookup succeeds. After that, getProcessName returns it without
     * querying again.
     */
    public static volatile String processName;

    // Appends a digest of the cached process name; leaves the name unchanged while it is unknown
    public synchronized static String appendProcessSuffix(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        String processName = ProcessNameUtil.processName;
        if (TextUtils.isEmpty(processName)) {
            return fileName;
        }
        // A separator is inserted only when the name does not end with the decoded suffix. The
        // digest of the process name is then appended.
        boolean last = processName.endsWith(StringDecryptKt.decryptString(new byte[]{}, 56));
        return fileName + (last ? "" : StringDecoder.decodeString(new byte[]{}, 225)) + FileDigest.digestString(processName);
    }

    public synchronized static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decodeString(new byte[]{}, 121));
        // A null list, or no pid match, leads to returning null without caching anything, so a
        // later call tries again.
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();
        if (processList != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processList.iterator();
            while (iterator.hasNext()) {
                // An entry that throws is skipped, and the search goes on with the next one.
                try {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        return processName;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return null;
    }
}
