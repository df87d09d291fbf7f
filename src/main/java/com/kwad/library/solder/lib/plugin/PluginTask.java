/*
 * Holds the state of one plugin load attempt: request fields copied at construction, a numeric
 * state, errors, a text log and a retry counter. getCandidates scans local storage once per
 * attempt for a verified copy of the requested version, deleting non-matching or failing entries
 * as it goes; retry clears that cache and resets the state so the next attempt rescans. storage
 * must be set through setStorage before getCandidates runs, because the scan goes through it.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.ext.Callback;
import com.strings.codec.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述插件的加载任务
 */
public abstract class PluginTask<P extends Plugin2> {

    /**
     * -1 means not started or reset by retry, and 0 means cancelled (see isCanceled). Every change
     * is appended to the log.
     */
    public int mState = -1;
    public Throwable error;

    public PluginRequest config;
    public P plugin;
    public Callback callback;
    public boolean completed;
    public boolean forced;
    /**
     * Lazily filled by getCandidates; null means no scan has been done yet for this attempt.
     */
    public List<PluginVersion> candidates;
    public PluginManager2 storage; // 所属的插件管理器
    public StringBuffer log;
    public String errorMessage;
    public String fallbackError;

    public String pluginType;
    public long sizeBytes;
    public String mDownloadUrl;
    public String sourceName;
    public String pluginName;
    public String mVersion;

    public int retryCount = 0;
    /**
     * Stays 0 unless setMaxRetries gets a positive value, in which case retry() allows that many
     * restarts.
     */
    public int maxRetries; // 最大重试次数
    private final byte[] lock = new byte[0];

    public PluginTask(PluginRequest config) {
        // The log starts with the initial state, so a fresh task's log reads "-1".
        this.log = new StringBuffer(String.valueOf(mState));
        this.config = config;
        this.pluginName = config.pluginName;
        this.mVersion = config.version;
        this.sourceName = config.sourceName;
        this.forced = config.forced;
        this.pluginType = config.pluginType;
        this.sizeBytes = config.sizeBytes;
        this.mDownloadUrl = config.downloadUrl;
    }

    /**
     * Returns an empty list when the name or version is empty, or when the plugin directory is
     * missing or empty. Each directory entry is named after a version. Example: asking for version
     * "2" with entries "1" and "2" deletes "1", and keeps "2" only if verify passes; otherwise "2"
     * is deleted as well.
     */
    private List<PluginVersion> scanLocalPlugins(String pluginName, String version, String sourceName) {
        List<PluginVersion> versions = new ArrayList<>();
        if (!TextUtils.isEmpty(pluginName)
                && !TextUtils.isEmpty(version)) {
            String pluginDir = storage.getStorage().getFilePath(pluginName);
            File dir = new File(pluginDir);
            if (!dir.exists()) {
                return versions;
            }
            String[] files = dir.list();
            if (null == files || files.length == 0) {
                return versions;
            }
            for (String tempVersion : files) {
                /* 本地已存在匹配的版本 */
                if (!TextUtils.isEmpty(tempVersion)
                        && !TextUtils.isEmpty(version) && version.equals(tempVersion)) {
                    if (storage.getStorage().verify(pluginName, tempVersion, sourceName)) {
                        //如果校验通过 就加入到候选列表里
                        PluginVersion versionInfo = new PluginVersion();
                        versionInfo.pluginName = pluginName;
                        versionInfo.version = tempVersion;
                        versionInfo.verified = true;
                        versions.add(versionInfo);
                    } else {//删除本地缓存
                        storage.getStorage().deleteVersion(pluginName, tempVersion);
                    }
                } else {
                    storage.getStorage().deleteVersion(pluginName, tempVersion);
                }
            }
            // The order comes from PluginVersion's own comparison.
            Collections.sort(versions);// 将匹配的本地文件进行排序
        }
        return versions;
    }

    public abstract P createPlugin(String id);

    public final PluginTask setStorage(PluginManager2 storage) {
        this.storage = storage;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final PluginTask appendLog(String log) {
        // Empty or null text is skipped, so setError with an exception that has no message adds
        // nothing.
        if (!TextUtils.isEmpty(log)) {
            this.log.append(StringDecryptKt.decryptString(new byte[]{}, 243)).append(log);
        }
        return this;
    }

    public final void setErrorMessage(String error) {
        this.errorMessage = error;
    }

    public final void setFallbackError(String fallbackError) {
        this.fallbackError = fallbackError;
    }

    public final PluginTask setState(int state) {
        // The state itself is written under the lock, but the log append that follows is not.
        synchronized (lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    public final void setMaxRetries(int maxRetries) {
        // Zero or negative values are ignored, so the earlier limit stays in place.
        if (maxRetries > 0) {
            this.maxRetries = maxRetries;
        }
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    /**
     * 取消任务
     */
    public final void cancel() {
        // The lock is reentrant, so setState taking it again here does not deadlock.
        synchronized (lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    public final String getVersion() {
        return mVersion;
    }

    public final boolean isCanceled() {
        // Reads the field without the lock, unlike getState.
        return mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable error) {
        this.error = error;
        return appendLog(error.getLocalizedMessage());
    }

    @NonNull
    @Override
    public String toString() {
        return "" + StringDecoder.decode(new byte[]{}, 195) + pluginName + '\'' + '}';
    }

    public final PluginManager2 getStorage() {
        return storage;
    }

    public final String getLog() {
        return log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return error;
    }

    /**
     * 恢复在重试情况下会变化的数据集
     *
     * @return 是否未超过最大重试次数
     */
    public final boolean retry() {
        // Clears the cached candidates, so the next getCandidates rescans the disk. The counter
        // rises before the comparison, so with maxRetries N the call returns true N times.
        setState(-1);
        candidates = null;
        retryCount++;
        return retryCount <= maxRetries;
    }

    @Nullable
    public final String getPluginName() {
        return pluginName;
    }

    public final boolean isCompleted() {
        return completed;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getFailureMessage() {
        // errorMessage wins when it is non-empty; otherwise fallbackError is returned, and it may
        // be null.
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        return fallbackError;
    }

    @Nullable
    public final Callback getCallback() {
        return callback;
    }

    public final boolean isForced() {
        return forced;
    }

    public final String getPluginType() {
        return pluginType;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final PluginRequest getConfig() {
        return config;
    }

    public final List<PluginVersion> getCandidates() {
        String pluginName = getPluginName();
        // Scans only on the first call per attempt; later calls return the same list, even an
        // empty one.
        if (!TextUtils.isEmpty(pluginName) && candidates == null) {
            candidates = scanLocalPlugins(pluginName, getVersion(), getSourceName());
        }
        return candidates;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }


    // The update handler asks for these under other names.
    public final PluginManager2 getPluginManager() { return storage; }
    public final String getId() { return pluginName; }
    public final void setStage(String stage) { appendLog(stage); }
    public final boolean shouldRemoveOld() { return forced; }
    public final boolean isBuiltIn() { return config.builtIn; }

    // the offline component loader asks whether the plugin came from the network (not built in)
    public final boolean isRemoteLoad() { return !isBuiltIn(); }
    public final String getBuiltInPath() { return config.builtInPath; }
    /**
     * Returns sourceName, the same value the candidate scan passes to verify.
     */
    public final String getMd5() { return sourceName; }

    /** The fetched file's path; the installer reads it back through getFailureMessage(). */
    public final void setFilePath(String path) {
        // Both fields get the path, so getFailureMessage returns it even if errorMessage is null
        // or empty.
        setErrorMessage(path);
        setFallbackError(path);
    }
}
