/*
 * Holds one ad log request waiting in the in-memory retry queue: its URL and parameters, the log
 * info, the latest status and error, a creation time and a retry counter. Instances are built with
 * create() and chained setters, each of which returns the same object. retryCount has no setter
 * and is raised only by the queue when an entry is taken for retry.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * 广告日志条目（用于内存重试队列）
 */
public final class AdLogEntry {
    /** 原始日志信息 */
    public AdLogInfo logType;
    /**
     * Starts at 0 and is compared with the configured maximum each time the entry comes back to
     * log().
     */
    public int retryCount;
    public int statusCode;
    public String url;
    /**
     * Wall-clock millis set on first enqueue; takeForRetry subtracts it from the current time to
     * find how long the entry has waited.
     */
    public long createTime;
    public String errorMessage;
    public JSONObject params;

    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long val) {
        createTime = val;
        return this;
    }

    public final AdLogEntry setLogType(AdLogInfo val) {
        logType = val;
        return this;
    }

    public final AdLogEntry setStatusCode(int val) {
        statusCode = val;
        return this;
    }

    public final AdLogEntry setUrl(String val) {
        url = val;
        return this;
    }

    public final AdLogEntry setErrorMessage(String val) {
        errorMessage = val;
        return this;
    }

    public final AdLogEntry setParams(JSONObject val) {
        params = val;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads logType.type with no null check, so calling this on an entry whose logType was
        // never set throws NullPointerException.
        return new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 215))
                .append(logType.type)
                .append(StringDecoder.decode(new byte[]{}, 178))
                .append(retryCount)
                .append(StringDecoder.decode(new byte[]{}, 186))
                .append(statusCode)
                .append(StringDecoder.decode(new byte[]{}, 135))
                .append(errorMessage)
                .append('}')
                .toString();
    }
}
