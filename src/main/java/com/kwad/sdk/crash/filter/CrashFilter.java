/*
 * Decides whether a crash belongs to the SDK and whether an exception should be dropped.
 * isSdkCrash gathers the traces of a throwable and its causes, and isSdkStack tests each one
 * against the include and exclude package lists, which are read from CrashConfig on every call.
 * isSdkRelated applies the same two lists to a thread name. shouldIgnore tests an exception name
 * against keyword and prefix rules, then PluginManager2, then a fixed set of names filled when the
 * class loads.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.crash.CrashConfig;
import com.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto.text.StringDecryptKt;

public final class CrashFilter {

    /**
     * Names match only when they are identical to an entry, since the test is HashSet.contains.
     */
    private static Set<String> ignoredExceptions = new HashSet<>();

    static {
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 98));
        ignoredExceptions.add(StringDecoder.decode(new byte[]{}, 133));
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 182));
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 32));
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 24));
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 19));
        ignoredExceptions.add(StringDecryptKt.decrypt(new byte[]{}, 207));
        ignoredExceptions.add(StringDecoder.decode(new byte[]{}, 24));
    }

    /**
     * 栈信息是否命中配置的包名
     */
    private static boolean matchesStackTraces(@NonNull List<StackTraceElement[]> traces) {
        // Returns true at the first trace judged an SDK stack, whether it belongs to the throwable
        // or to a cause; an empty list gives false.
        int size = traces.size();
        for (int i = 0; i < size; ++i) {
            StackTraceElement[] elements = traces.get(i);
            if (isSdkStack(elements)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSdkStack(StackTraceElement[] elements) {
        // A null or empty trace never counts, even when no include packages are configured.
        if (elements == null || elements.length == 0) {
            return false;
        }
        String[] includePkgGrays = CrashConfig.getInstance().getIncludePackages();
        boolean isContainsSdkIncludePkgs = false;
        // With no include list, every non-empty stack counts as SDK and the exclude list is
        // skipped.
        if (includePkgGrays == null || includePkgGrays.length == 0) {
            return true;
        }
        for (String pkg : includePkgGrays) {
            // The assignment keeps the result of the last package tried, so after the loop the
            // flag is true exactly when some package matched.
            if (isContainsSdkIncludePkgs = matchesInclude(elements, pkg)) {
                break;
            }
        }

        // Exclusion only vetoes a stack that already matched: one frame containing an included
        // package plus another frame containing an excluded one gives false.
        if (isContainsSdkIncludePkgs) {
            String[] excludePkgGrays = CrashConfig.getInstance().getExcludePackages();
            for (String pkg : excludePkgGrays) {
                if (matchesExclude(elements, pkg)) {
                    return false;
                }
            }
        }
        return isContainsSdkIncludePkgs;

    }

    /**
     * Substring test, not a prefix test: a class name containing pkg anywhere matches, and the
     * first such frame ends the scan.
     */
    private static boolean matchesExclude(StackTraceElement[] elements, String pkg) {
        boolean matches = false;
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(pkg)) {
                LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 137) + className + StringDecoder.decode(new byte[]{}, 77) + pkg);
                matches = true;
                break;
            }
        }
        return matches;
    }

    /**
     * Same include-then-exclude rules as isSdkStack, applied to the thread name by substring; an
     * empty name gives false, and an empty include list makes any other name related.
     */
    public static boolean isSdkRelated(String threadName) {
        if (TextUtils.isEmpty(threadName)) {
            return false;
        }
        String[] includePkgGrays = CrashConfig.getInstance().getIncludePackages();
        boolean isContainsThread = false;
        if (includePkgGrays == null || includePkgGrays.length == 0) {
            return true;
        }
        for (String pkg : includePkgGrays) {
            if (isContainsThread = threadName.contains(pkg)) {
                break;
            }
        }

        if (isContainsThread) {
            String[] excludePkgGrays = CrashConfig.getInstance().getExcludePackages();
            for (String pkg : excludePkgGrays) {
                if (threadName.contains(pkg)) {
                    return false;
                }
            }
        }

        return isContainsThread;
    }

    /**
     * True if the name contains the blocked keyword or starts with either of two prefixes, checked
     * in that order.
     */
    private static boolean isSkippedPrefix(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        if (containsBlockedKeyword(className)) {
            return true;
        }

        if (className.startsWith(StringDecoder.decode(new byte[]{}, 130))) {
            return true;
        }

        if (className.startsWith(StringDecryptKt.decrypt(new byte[]{}, 97))) {
            return true;
        }

        return false;
    }

    private static boolean containsBlockedKeyword(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        if (className.contains(StringDecryptKt.decrypt(new byte[]{}, 138))) {
            LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 55) + className);
            return true;
        }

        return false;
    }

    /**
     * 判断是否是忽略的异常
     */
    public static boolean shouldIgnore(String exceptionName) {
        // The keyword and prefix rules run first, then PluginManager2; the exact-name set is
        // consulted only if neither gives true.
        if (isSkippedPrefix(exceptionName)) {
            return true;
        } else if (PluginManager2.containsThreadName(exceptionName)) {
            return true;
        }
        if (ignoredExceptions != null && ignoredExceptions.contains(exceptionName)) {
            LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 34) + exceptionName);
            return true;

        }
        return false;
    }

    /**
     * 异常堆栈（含最多 5 层 cause）是否命中配置的包名
     */
    public static boolean isSdkCrash(@NonNull Throwable e) {
        // Collects at most five traces, the throwable plus up to four causes; for example, an
        // exception with one cause yields two arrays.
        List<StackTraceElement[]> traceList = new ArrayList<>(5);
        Throwable t = e;
        for (int i = 0; i < 5; ++i) {
            traceList.add(t.getStackTrace());
            if (t.getCause() == null) {
                break;
            }
            t = t.getCause();
        }
        return matchesStackTraces(traceList);
    }

    /**
     * The first frame whose class name contains pkg is logged and ends the scan.
     */
    private static boolean matchesInclude(@NonNull StackTraceElement[] elements, String pkg) {
        boolean matches = false;
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(pkg)) {
                LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 197) + className + StringDecryptKt.decrypt(new byte[]{}, 50) + pkg);
                matches = true;
                break;
            }
        }
        return matches;
    }
}
