/*
 * Gathers small helpers for the reporting code: a single background worker, tagged warning logs,
 * null-tolerant list checks, quiet closing of streams and connections, and an inverse-ratio
 * calculation used when events are serialised. StrategyManager passes its rule matching to
 * runOnWorker, so that work runs on one thread in submission order.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkUtils {
  private static final AtomicInteger threadCounter = new AtomicInteger(1);

  /**
   * One core thread, one maximum thread and an unbounded queue mean tasks run strictly one after
   * another and are never rejected for lack of capacity.
   */
  private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
      new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable r) {
          AtomicInteger counter;
          ThreadGroup group = Thread.currentThread().getThreadGroup();
          counter = SdkUtils.getThreadCounter();

          // Each thread this factory creates gets the next counter value as its name suffix,
          // starting at 1.
          Thread thread = new Thread(group, r, new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 230))
              .append(counter.getAndIncrement()).toString(), 0L);
          // New threads inherit daemon status from the thread that creates them, so it is reset
          // here to keep the worker non-daemon.
          if (thread.isDaemon()) {
            thread.setDaemon(false);
          }
          return thread;
        }

  });
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static boolean isEmpty(@Nullable List<?> list) {
    // null and an empty list are treated alike; the rule matchers rely on this to read a missing
    // filter list as no restriction.
    return list == null || list.isEmpty();
  }

  public static AtomicInteger getThreadCounter() {
    return threadCounter;
  }

  public static void runOnWorker(Task task) {
    executor.execute(task);
  }

  public static void logDebug() {
  }

  public static void logError() {
  }

  public static void logReport(String tag, String msg) {
    AppLogger.logWarning(buildTag(tag), buildMessage(msg));
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    // Any Throwable from close is swallowed, so the caller gets no sign that closing failed.
    try {
      closeable.close();
    } catch (Throwable ignored) {
    }
  }

  private static String buildMessage(String msg) {
    return msg + StringDecryptKt.decrypt(new byte[]{}, 246) + "";
  }

  private static String buildTag(String token) {
    return new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 195))
        .append(token).toString();
  }

  // 1 / ratio, rounded half-up to a whole number.
  public static double invertRatio(double ratio) {
    // Double.toString passes the decimal text to BigDecimal, so 0.1 is divided as exactly 0.1.
    // Scale 0 with HALF_UP gives 0.3 -> 3.33 -> 3 and 0.4 -> 2.5 -> 3; a ratio of 0 makes divide
    // throw ArithmeticException.
    return new BigDecimal(Double.toString(1)).divide(new BigDecimal(Double.toString(ratio)),
        0, RoundingMode.HALF_UP).doubleValue();
  }

  public static void disconnectQuietly(URLConnection conn) {
    try {
      // Connections that are not HTTP are left alone, and a null connection fails the instanceof
      // test.
      if ((conn instanceof HttpURLConnection)) {
        ((HttpURLConnection)conn).disconnect();
      }
    } catch (Throwable ignored) {
    }
  }
}
