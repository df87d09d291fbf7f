/*
 * Buffers failed ad log requests in memory so they can be sent again later, with limits read once
 * from app config. log() filters by the enable and critical-only switches, creates or updates an
 * entry, drops it once it has been retried too often, evicts the oldest entry when the queue is
 * full, and appends it. scheduleFlush() posts AdLogManager.processRetryQueue to the UI thread when
 * entries exist. takeForRetry() pops the head, discards it if it has waited past the expiry, and
 * otherwise bumps its retry count. Each stage sends an event through AdLogReporter along with the
 * current queue size.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.adlog.AdLogData.AdLogExtra;
import com.kwad.sdk.core.adlog.AdLogManager;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.text.decode.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * 广告日志重试队列，与 AdLogManager 配合使用。
 * <p>
 * 入队由 log() 完成；出队由 takeForRetry() 完成。
 * <p>
 * 线程安全：
 * <ul>
 *   <li>entries 使用 CopyOnWriteArrayList，增删操作加锁</li>
 *   <li>config 在构造期一次性创建并标记为 final</li>
 * </ul>
 */
public final class AdLogQueue {

    /**
     * Entries are appended at the tail and removed from index 0, so the head is always the oldest
     * and order is first in, first out.
     */
    private final List<AdLogEntry> entries = new CopyOnWriteArrayList<>();

    // 配置在构造期一次性创建，标记为 final
    private final AdLogConfig config = JsonUtils.parseJson(
            ServiceProvider.get(AppConfigService.class).getAdLogConfigData(),
            new ModelCreator<AdLogConfig>() {

                @Override
                public final AdLogConfig createInstance() {
                    return new AdLogConfig();
                }
            });

    // ======================== Holder ========================

    public static final class Holder {
        /**
         * Holder class initialization creates the singleton lazily and only once, under JVM
         * class-loading rules.
         */
        private static final AdLogQueue instance = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return instance;
        }
    }

    // ======================== 构造函数 ========================

    private AdLogQueue() {
    }

    public static AdLogQueue getInstance() {
        return Holder.getInstance();
    }

    // ======================== 入队 / 出队 ========================

    /**
     * 同步添加条目
     */
    private synchronized void addEntry(AdLogEntry entry) {
        entries.add(entry);
    }

    /**
     * 同步获取并移除队首条目
     */
    @Nullable
    private synchronized AdLogEntry dequeue() {
        // Synchronized together with addEntry, so the emptiness check and remove(0) act as one
        // step; otherwise a concurrent dequeue could empty the list in between and remove(0) would
        // throw.
        if (ListUtils.isEmpty(entries)) {
            return null;
        }
        return entries.remove(0);
    }

    /**
     * 配置缺失或功能未开启时视为禁用
     */
    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * 仅核心日志开关：开启后仅允许 {@link #isCriticalType} 为 true 的日志写入队列
     */
    private boolean isPriorityOnly() {
        return config != null && config.criticalOnly;
    }

    /**
     * 判断是否是核心广告日志类型（类型 1 或 2）
     *
     * @param logType 日志信息，null 返回 false
     * @return true = 核心广告日志，false = 普通日志
     */
    private static boolean isCriticalType(@Nullable AdLogInfo logType) {
        if (logType == null) return false;
        // Example: with criticalOnly on, a log of type 3 is dropped in log(), while types 1 and 2
        // go on.
        return logType.type == 1
                || logType.type == 2;
    }

    // ======================== 核心入队/出队逻辑 ========================

    /**
     * 接收一条广告日志记录请求，执行入队流程：
     * <ol>
     *   <li>开关检查：未开启功能则直接返回</li>
     *   <li>仅核心日志开关：开启后非核心日志直接丢弃</li>
     *   <li>条目初始化：首次调用时创建条目并写入重试标记</li>
     *   <li>上报入队请求</li>
     *   <li>最大重试次数检查：超出上限则上报并丢弃</li>
     *   <li>队列溢出处理：超出容量则移除最旧条目并上报</li>
     *   <li>入队并上报</li>
     * </ol>
     */
    public final void log(@Nullable AdLogEntry entry, String url, JSONObject params, AdLogInfo logType, int statusCode, String errorMessage) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isPriorityOnly() && !isCriticalType(logType)) {
                return;
            }

            // A null entry means a first attempt; a non-null one is a retry coming back and keeps
            // its createTime, params and retryCount.
            if (entry == null) {
                if (logType != null) {
                    AdLogExtra extra = logType.getExtra() == null ? new AdLogExtra() : logType.getExtra();
                    // Set on the log info's extra, which is created if absent, before the report
                    // data is serialized into params below.
                    extra.retryMode = 1;
                    logType.setExtra(extra);
                    // 首次入队时标记重试模式并写入参数
                    JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 13), logType.reportData.toJson().toString());
                }
                // 首次入队，创建条目
                entry = AdLogEntry.create().setUrl(url).setParams(params).setLogType(logType).setCreateTime(System.currentTimeMillis());
            }
            // Refreshed on every call, so a retried entry carries its latest failure rather than
            // its first.
            entry.setStatusCode(statusCode).setErrorMessage(errorMessage);

            AdLogReporter.reportEventType1(entry, config, entries.size());

            // 检查是否超过最大重试次数（超出上限则终止重试，直接丢弃）
            if (entry.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportEventType3(entry, config, entries.size());
                LogDispatcher.info(StringDecoder.decode(new byte[]{}, 211),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 97))
                                .append(entry.retryCount)
                                .append(StringDecoder.decode(new byte[]{}, 150))
                                .append(entry)
                                .toString());
                return;
            }

            // 队列已满，移除最旧条目
            if (entries.size() >= config.maxQueueSize) {
                AdLogEntry dropped = dequeue();
                LogDispatcher.info(StringDecoder.decode(new byte[]{}, 123),
                        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 255))
                                .append(entries.size())
                                .append(StringDecoder.decode(new byte[]{}, 238))
                                .append(dropped)
                                .toString());
                // Sent after the eviction, so the size passed is one less than it was before.
                AdLogReporter.reportEventType7(dropped, config, entries.size());
            }

            addEntry(entry);

            LogDispatcher.info(StringDecryptKt.decryptString(new byte[]{}, 34),
                    new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 40))
                            .append(entries.size())
                            .append(StringDecoder.decode(new byte[]{}, 218))
                            .append(entry)
                            .toString());
            // The size reported here includes the entry just added.
            AdLogReporter.reportEventType2(entry, config, entries.size());
        } catch (Throwable t) {
            // Any Throwable is handed to the SDK's exception reporting and swallowed, so a queue
            // failure never reaches the caller.
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 队列非空时在主线程触发一次重试处理。
     */
    public final void scheduleFlush() {
        try {
            if (isDisabled()) {
                return;
            }

            // Skips posting a UI-thread task when there is nothing to process.
            if (ListUtils.isEmpty(entries)) {
                return;
            }

            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogManager.processRetryQueue();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 从队首取出一条待重试条目。
     * <p>
     * 1. 出队并上报
     * 2. 计算等待时长
     * 3. 等待超时检查：超出阈值则上报并返回 null（不重试）
     * 4. 未超出则递增 retryCount，上报并返回条目
     */
    @Nullable
    public final AdLogEntry takeForRetry() {
        // Null is returned both for an empty queue and for an expired entry, so a null result
        // alone does not mean the queue is empty.
        AdLogEntry entry = dequeue();
        if (entry == null) {
            return null;
        }

        AdLogReporter.reportEventType4(entry, config, entries.size());

        // 检查是否等待超时
        final long waitMs = System.currentTimeMillis() - entry.createTime;
        // expireSeconds is cast to long before multiplying to avoid int overflow. Example: 300
        // seconds gives 300000 ms, so an entry created 301000 ms ago is discarded; it has already
        // been removed from the queue.
        if (waitMs > (long) config.expireSeconds * 1000) {
            AdLogReporter.reportEventType6(entry, config, entries.size(), waitMs);
            LogDispatcher.info(StringDecoder.decode(new byte[]{}, 242),
                    new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 118))
                            .append(waitMs)
                            .append(StringDecryptKt.decryptString(new byte[]{}, 209))
                            .append(entry)
                            .toString());
            return null;
        }

        // Counted when the entry is taken, not when the send fails; log() compares this value with
        // maxRetryCount when the entry comes back.
        entry.retryCount++;
        AdLogReporter.reportEventType5(entry, config, entries.size(), waitMs);

        LogDispatcher.info(StringDecoder.decode(new byte[]{}, 15),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 120))
                        .append(entry)
                        .toString());

        return entry;
    }
}
