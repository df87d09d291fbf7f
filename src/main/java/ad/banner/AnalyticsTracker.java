/*
 * Counts request and ad-unit activity and sends telemetry events when counters reach fixed values.
 * onRequest raises eventCount and errorCount, keeps up to nine elapsed-realtime readings and calls
 * reportStateChanges. For names that pass isNotExcluded, onRequest then marks a 16-slot ring with
 * 2, and releaseSlot marks it with 1. countAttempt counts calls inside a 60-second window. Every
 * event goes through trackSimple into trackEvent, which forwards it to both TelemetryReporter and
 * EventReporter.
 */
package ad.banner;

import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.elnoren.EventReporter;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.sdk.core.util.singleton.Singleton;
import app.telemetry.report.TelemetryReporter;
import app.util.LogUtil;

public class AnalyticsTracker extends Singleton {

  private static final AnalyticsTracker instance = new AnalyticsTracker();
  /**
   * Ring of 16 slot markers: 2 from onRequest, 1 from releaseSlot, 0 after a reset; it also serves
   * as the lock for ringIndex and missCount.
   */
  private final int[] recentSlots = new int[16];

  /**
   * Number of ring writes since the last reset; the slot written is ringIndex % 16, so the 18th
   * write (ringIndex 17) lands in slot 1.
   */
  private int ringIndex;
  private int missCount;
  /**
   * Holds at most nine elapsed-realtime readings, oldest first.
   */
  private ArrayList<Long> timestamps = new ArrayList<>();
  private int eventCount;
  private int errorCount;
  private int burstCount;
  /**
   * Start of the current countAttempt window; stays 0 until the first reset.
   */
  private long windowStartMillis;

  public static AnalyticsTracker getInstance() {
    return instance;
  }

  private void sendBlockedReport() {
    String report = StringDecryptKt.decryptString(new byte[] {}, 25);
    trackSimple(report);
    LogUtil.logDebugMessage(StringDecoder.decode(new byte[] {}, 143),
        StringDecoder.decode(new byte[] {}, 90));
  }

  /**
   * Returns false for null or empty names; otherwise returns true unless the lower-cased name
   * contains any of three decoded substrings.
   */
  private boolean isNotExcluded(String eventName) {
    if (TextUtils.isEmpty(eventName)) {
      return false;
    }
    eventName = eventName.toLowerCase();
    return !eventName.contains(StringDecryptKt.decryptString(new byte[] {}, 179))
        && !eventName.contains(StringDecryptKt.decryptString(new byte[] {}, 15))
        && !eventName.contains(StringDecoder.decode(new byte[] {}, 217));
  }

  private void sendErrorReport() {
    String report = StringDecoder.decode(new byte[] {}, 178);
    trackSimple(report);
    LogUtil.logDebugMessage(StringDecoder.decode(new byte[] {}, 3),
        StringDecoder.decode(new byte[] {}, 13));
  }

  /**
   * When params is null, the EventReporter call gets an empty map; any exception from it is
   * dropped after the TelemetryReporter send has already happened.
   */
  public void trackEvent(String event, Map<String, String> params) {
    if (params != null) {
      TelemetryReporter.sendEvent(event, params);
    } else {
      TelemetryReporter.reportEvent(event);
    }

    try {
      Map<String, Object> objectParams = new HashMap<>();

      if (params != null) {
        objectParams.putAll(params);
      }
      EventReporter.trackEventWithParams(event, objectParams);
    } catch (Exception e) {

    }
  }

  public void trackStartup(Map<String, String> params) {
    String event = StringDecryptKt.decryptString(new byte[] {}, 115);
    trackEvent(event, params);
    LogUtil.logDebugMessage(StringDecoder.decode(new byte[] {}, 102),
        StringDecoder.decode(new byte[] {}, 102));
  }

  public void onRequest(String url) {
    int i;
    eventCount++;
    if (url.equals(StringDecoder.decode(new byte[] {}, 87))) {
      errorCount++;
    }

    // Once nine readings exist, if the oldest is at most 180 units older than now, the list is
    // cleared and an event fires; otherwise the window slides by one.
    if (timestamps.size() >= 9) {
      if (timestamps.size() == 9) {
        long duration = DeviceInfo.getElapsedRealtime() - timestamps.get(0); // Difference between
        // current and first
        // timestamp
        if (duration <= 180) {
          timestamps.clear();
          trackSimple(StringDecryptKt.decryptString(new byte[] {}, 182));
        } else {
          timestamps.remove(0); // remove first
          timestamps.add(DeviceInfo.getElapsedRealtime());
        }
      }
    } else {
      timestamps.add(DeviceInfo.getElapsedRealtime());
    }

    // Runs after the counters are raised, so eventCount reaching exactly 20 is seen on the same
    // call.
    reportStateChanges();

    if (!isNotExcluded(url)) {
      return;
    }
    synchronized (recentSlots) {
      LogUtil.logDebug(StringDecryptKt.decryptString(new byte[] {}, 60),
          StringDecoder.decode(new byte[] {}, 233) + ringIndex
              + StringDecryptKt.decryptString(new byte[] {}, 137) + missCount);
      // Before 16 writes this always checks slot 0; after that it checks (ringIndex + 1) % 16, so
      // ringIndex 16 checks slot 1.
      i = ringIndex >= 16 ? (ringIndex + 1) % 16 : 0;
      if (recentSlots[i] != 2) {
        missCount++;
      }

      recentSlots[ringIndex % 16] = 2;
      ringIndex++;
      LogUtil.logDebug(StringDecoder.decode(new byte[] {}, 17),
          StringDecryptKt.decryptString(new byte[] {}, 224) + ringIndex
              + StringDecryptKt.decryptString(new byte[] {}, 21) + missCount);
      // Six misses send the error report and clear the ring, the index and the miss count.
      if (missCount >= 6) {
        sendErrorReport();
        ringIndex = 0;
        missCount = 0;
        System.arraycopy(new int[16], 0, recentSlots, 0, 16);
      }
    }
  }

  public void trackSimple(String event) {
    trackEvent(event, null);
  }

  public void countAttempt(String adUnit) {
    if (!isNotExcluded(adUnit)) {
      return;
    }
    String data = StringDecoder.decode(new byte[] {}, 145) + burstCount
        + StringDecryptKt.decryptString(new byte[] {}, 71) + windowStartMillis;
    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[] {}, 97), data);
    long elapsed = DeviceInfo.getElapsedRealtime() - windowStartMillis;
    // A negative elapsed value means the clock reads lower than the stored start; in that case, as
    // when more than 60 seconds have passed, a new window starts.
    if (elapsed > 60_000 || elapsed < 0) {
      windowStartMillis = DeviceInfo.getElapsedRealtime();
      burstCount = 0;
    }
    burstCount++;
    // The 101st call in one window sends the blocked report and opens a fresh window.
    if (burstCount > 100) {
      windowStartMillis = DeviceInfo.getElapsedRealtime();
      burstCount = 0;
      sendBlockedReport();
    }
  }

  /**
   * Each case matches an exact count on every call; eventCount rises on each onRequest call, so it
   * matches once, but errorCount can sit at 10 across several requests and fire that event again
   * each time.
   */
  public void reportStateChanges() {
    String state = null;

    switch (eventCount) {
      case 20:
        state = StringDecryptKt.decryptString(new byte[] {}, 159);
        trackSimple(state);
        break;
      case 30:
        state = StringDecryptKt.decryptString(new byte[] {}, 217);
        trackSimple(state);
        break;
      case 40:
        state = StringDecryptKt.decryptString(new byte[] {}, 216);
        trackSimple(state);
        break;
      case 50:
        state = StringDecryptKt.decryptString(new byte[] {}, 182);
        trackSimple(state);
        break;
    }

    switch (errorCount) {
      case 10:
        state = StringDecoder.decode(new byte[] {}, 138);
        trackSimple(state);
        break;
      case 20:
        state = StringDecryptKt.decryptString(new byte[] {}, 42);
        trackSimple(state);
        break;
      case 30:
        state = StringDecryptKt.decryptString(new byte[] {}, 92);
        trackSimple(state);
        break;
    }
  }

  /**
   * Mirrors the ring step in onRequest, but writes 1 and lowers missCount when the checked slot
   * holds 2.
   */
  public void releaseSlot(String url) {
    if (!isNotExcluded(url)) {
      return;
    }
    synchronized (recentSlots) {
      LogUtil.logDebug(StringDecoder.decode(new byte[] {}, 171),
          StringDecoder.decode(new byte[] {-19, -126, -18, -118, -10, -89, -57, 63, 119, 116, 49, -120, -32,
              -118, -117, 112, -103, 98, -85, -113, 41, 91, -6, 81, 30, -19, -4, -30, 31, -45, 101,
              57, 25, 20, 118
          }, 20)
          + ringIndex + StringDecoder.decode(new byte[] {}, 22) + missCount);
      int i = ringIndex >= 16 ? (ringIndex + 1) % 16 : 0;
      if (recentSlots[i] == 2) {
        missCount--;
      }

      recentSlots[ringIndex % 16] = 1;
      ringIndex++;
    }
  }
}
