/*
 * Decides for each tracked event whether it is sampled and handed to ActionCache, using a rule
 * config supplied once through init. track builds a TrackEvent: before init the event is buffered
 * and init replays it, and after init it goes to report, which runs rule matching on the SdkUtils
 * worker thread. A rule applies when its device filter accepts this device's ids and versions, its
 * event filter accepts the tag, type and detail, and its probability is at least the random value
 * drawn once per process. init sets config, environment and listener, and the worker reads them.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import com.text.codec.StringDecoder;

public final class StrategyManager {
  private static final AtomicBoolean initFailed = new AtomicBoolean(false);
  // Sampled once per process and compared against each rule's probability.
  private static final float randomValue = new Random().nextFloat();
  /**
   * Set once init finishes without throwing; later init calls then return at once, so the first
   * config stays in force.
   */
  private final AtomicBoolean loaded = new AtomicBoolean(false);
  private final AtomicBoolean paused = new AtomicBoolean(false);
  private ConfigListener listener;
  private EnvironmentProvider environment;
  private StrategyConfig config;
  private List<TrackEvent> pendingEvents;

  private StrategyManager() {
  }

  public static StrategyManager getInstance() {
    return InstanceHolder.getInstance();
  }

  public final void init(String json, EnvironmentProvider outEnvironment, ConfigListener outListener) {
    if (this.loaded.get()) {
      return;
    }

    try {
      new StringBuilder(StringDecoder.decode(new byte[]{}, 71)).append(randomValue);
      SdkUtils.logDebug();
      environment = outEnvironment;
      listener = outListener;
      // A null, empty or malformed json leaves config null while loaded still becomes true, so
      // every later event is dropped in report and flush does nothing.
      config = parseConfig(json);
      loaded.set(true);

      // Buffered events are replayed only after loaded is set, so track no longer buffers while
      // the replay runs.
      flushPending();
    } catch (Throwable throwable) {
      // loaded stays false, so a later init call can still try again; meanwhile track drops events
      // instead of buffering them.
      initFailed.set(true);
      SdkUtils.logError();
    }
  }

  private void flushPending() {
    if (pendingEvents == null) {
      return;
    }
    for (TrackEvent event : pendingEvents) {
      report(event);
    }
    pendingEvents.clear();
    pendingEvents = null;
  }

  public final void flush() {
    // Does nothing until init has produced a parsed config.
    if (this.loaded.get() && this.config != null) {
      SdkUtils.logDebug();
      ActionCache.uploadPending();
    }
  }

  /**
   * paused is checked only in track, so events already queued on the worker are still matched.
   */
  public final synchronized void pause() {
    paused.set(true);
  }

  public final synchronized void resume() {
    paused.set(false);
  }

  public final EnvironmentProvider getEnvironment() {
    return environment;
  }

  public final ConfigListener getListener() {
    return listener;
  }

  public final void track(String eventTag, String eventType, String eventDetail) {
    try {
      // All three values must be non-empty; this also guarantees that matchesDetail can call
      // contains on eventDetail.
      if (TextUtils.isEmpty(eventTag) || TextUtils.isEmpty(eventType) || TextUtils.isEmpty(eventDetail)) {
        return;
      }
      // Events that arrive while paused are discarded, not buffered.
      if (this.paused.get()) {
        SdkUtils.logDebug();
        return;
      }

      TrackEvent event = TrackEvent.create()
          .setEventTag(eventTag)
          .setEventType(eventType)
          .setEventDetail(eventDetail);
      // Before init, events are kept for replay unless an earlier init threw, in which case they
      // are dropped.
      if (loaded.get()) {
        report(event);

      } else if (!initFailed.get()) {
        SdkUtils.logDebug();
        addPending(event);
      }

    } catch (Throwable throwable) {
      SdkUtils.logError();
    }
  }

  public final long getIntervalTime() {
    return config.getIntervalTime();
  }

  private void report(final TrackEvent event) {
    // If any of these is missing, the event is dropped on the caller's thread without being
    // queued.
    if (this.config == null
        || SdkUtils.isEmpty(this.config.rules)
        || this.environment == null
        || this.listener == null) {
      return;
    }

    SdkUtils.runOnWorker(new Task() {
      @Override
      public void doTask() {
        // The config is read when the task runs, not when the task was queued.
        StrategyConfig config = getConfig(StrategyManager.this);
        Rule rule = matchRule(StrategyManager.this, config, event);
        if (rule == null) {
          return;
        }
        event.setProbability(rule.probability);

        // Rule type 2 is passed as true and any other type as false.
        ActionCache.addAction(event, (rule.type == 2));

      }
    });
  }

  private static StrategyConfig getConfig(StrategyManager manager) {
    return manager.config;
  }

  private static Rule matchRule(StrategyManager manager, StrategyConfig config, TrackEvent event) {
    return manager.findRule(config, event);
  }

  private void addPending(TrackEvent event) {

    if (pendingEvents == null) {
      // A CopyOnWriteArrayList lets flushPending iterate while another thread appends, without a
      // ConcurrentModificationException.
      pendingEvents = new CopyOnWriteArrayList<>();
    }
    pendingEvents.add(event);
  }

  private Rule findRule(StrategyConfig config, TrackEvent event) {

    List<Rule> rules = config.rules;
    if (SdkUtils.isEmpty(rules)) {
      return null;
    }

    // The first rule that passes the device, event and probability checks wins, and later rules
    // are not consulted.
    for (Rule rule : rules) {
      if (!checkDeviceFilter(rule.deviceFilter)) {
        continue;
      }
      if (!matchesEvent(rule.eventFilter, event)) {
        continue;
      }
      // Example: with randomValue 0.42, a rule with probability 0.5 passes every event in this
      // process, and one with 0.3 passes none; 0 or NaN never passes.
      if (!(rule.probability > 0 && randomValue <= rule.probability)) {
        continue;
      }

      return rule;
    }
    return null;
  }

  private boolean checkDeviceFilter(Rule.DeviceFilter filter) {
    // The first call evaluates the filter and stores the outcome; every later call on the same
    // filter returns that stored outcome.
    if (filter.state != Rule.DeviceFilter.STATE_UNKNOWN) {
      return filter.isPassed();
    }

    // Evaluation short-circuits, so if the app id fails, versions and device ids are not checked
    // and the stored result is rejected.
    boolean result = matchesAppId(filter)
        && matchesSdkVersion(filter)
        && matchesDeviceId(filter)
    ;
    filter.setPassed(result);
    return result;
  }

  private boolean matchesSdkVersion(Rule.DeviceFilter deviceFilter) {
    List<String> sdkVersions = deviceFilter.sdkVersions;
    if (SdkUtils.isEmpty(sdkVersions)) {
      return true;
    }

    for (String sdkVersion : sdkVersions) {
      if (TextUtils.equals(this.environment.getSdkVersion(), sdkVersion)) {
        return true;
      }
    }
    return false;
  }

  private boolean matchesDeviceId(Rule.DeviceFilter deviceFilter) {
    // The four ids are read before the empty-list check, and a listed id equal to any one of them
    // is enough.
    String aid = this.environment.getAndroidId();
    String did = this.environment.getDeviceId();
    String imei = this.environment.getImei();
    String oaid = this.environment.getOaid();

    List<String> deviceIds = deviceFilter.deviceIds;
    if (SdkUtils.isEmpty(deviceIds)) {
      return true;
    }
    for (String deviceId : deviceIds) {
      if (TextUtils.equals(deviceId, aid)) {
        return true;
      }
      if (TextUtils.equals(deviceId, did)) {
        return true;
      }
      if (TextUtils.equals(deviceId, imei)) {
        return true;
      }
      if (TextUtils.equals(deviceId, oaid)) {
        return true;
      }
    }
    return false;
  }

  private boolean matchesAppId(Rule.DeviceFilter filter) {
    List<String> appIds = filter.appIds;
    if (SdkUtils.isEmpty(appIds)) {
      return true;
    }
    for (String appId : appIds) {
      if (TextUtils.equals(this.environment.getAppId(), appId)) {
        return true;
      }
    }
    return false;
  }

  private boolean matchesEvent(Rule.EventFilter filter, TrackEvent event) {
    return matchesTag(filter, event.eventTag)
        && matchesType(filter, event.eventType)
        && matchesDetail(filter, event.eventDetail)
        ;
  }

  private static boolean matchesDetail(Rule.EventFilter filter, String eventDetail) {
    List<String> keywords = filter.detailKeywords;
    if (SdkUtils.isEmpty(keywords)) {
      return true;
    }
    for (String keyword : keywords) {
      // This is a substring match: keyword "load" accepts the detail "preload_done".
      if (eventDetail.contains(keyword)) {
        return true;
      }
    }
    return false;
  }

  private static boolean matchesType(Rule.EventFilter filter, String eventType) {
    List<String> typeFilter = filter.typeWhitelist;
    if (SdkUtils.isEmpty(typeFilter)) {
      return true;
    }
    for (String type : typeFilter) {
      if (TextUtils.equals(eventType, type)) {
        return true;
      }
    }
    return false;
  }

  private static boolean matchesTag(Rule.EventFilter filter, String eventTag) {
    List<String> tags = filter.tagWhitelist;
    if (SdkUtils.isEmpty(tags)) {
      return true;
    }
    for (String tag : tags) {
      // Tags and types use TextUtils.equals, an exact comparison that also handles null.
      if (TextUtils.equals(eventTag, tag)) {
        return true;
      }
    }
    return false;
  }

  private static StrategyConfig parseConfig(String json) {
    try {
      // Returns null for null or empty text and, through the catch, for text that is not a valid
      // JSON object.
      if (!TextUtils.isEmpty(json)) {
        JSONObject jsonObject = new JSONObject(json);
        StrategyConfig config = new StrategyConfig();
        config.parseJson(jsonObject);
        return config;
      }
    } catch (Throwable ignore) {
      SdkUtils.logError();
    }
    return null;
  }

  /**
   * Holder class that defers creating the singleton until getInstance is first called; class
   * initialization guarantees it is created once.
   */
  public static final class InstanceHolder {
    private static final StrategyManager INSTANCE = new StrategyManager();

    public static StrategyManager getInstance() {
      return INSTANCE;
    }
  }

}
