/*
 * Keeps a local registry of downloaded offline H5 resource packages and answers WebView requests
 * from them. A background init task restores the registry from a marker file, compares it with the
 * package list built from the remote SDK config, deletes local packages the config no longer names
 * and downloads the rest by package and load type; turning on Wi-Fi or mobile data runs the same
 * refresh. Requests enter through interceptRequest, which loads either from the package named by
 * the request's scene id or from each ready scene in turn. The package list, ready scene ids and
 * in-flight scene ids are shared between background tasks and request threads, and mPackageList
 * doubles as the lock for registry changes.
 */
package com.kwad.sdk.core.webview.resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.H5LoadReporter;
import com.kwad.sdk.core.webview.cache.ResourceFiles;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.resource.download.PackageInstaller;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.download.model.PackageInfo2;
import com.kwad.sdk.download.model.PreloadConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.l.y.dlJG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.AppLogger;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton: get it with getInstance and call init, or interceptRequest returns null
 * for every request.
 */
public class H5PreloadManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager sInstance;

    /**
     * Set once by init; while false, interceptRequest returns null and init may run again.
     */
    private volatile boolean mHasInit = false;

    /**
     * The application context from ServiceProvider, not the context passed to init; used for file
     * paths, Wi-Fi checks and package installs.
     */
    private Context mContext;

    /**
     * Wall-clock time at which the background init task passed the preload switch check; stays 0
     * if the switch is off.
     */
    private long initTimeMillis;

    /**
     * Installed packages, mirrored in the marker file; copy-on-write, so loops below can remove
     * entries while iterating over a snapshot.
     */
    private final List<PackageInfo2> mPackageList = new CopyOnWriteArrayList<>();

    /**
     * Scene ids that findReadyResource searches; rebuilt from completed packages on persist and
     * restore, and loadWebResource also appends each scene id it is asked for.
     */
    private final List<String> mReadySceneIds = new CopyOnWriteArrayList<>();

    /**
     * Scene ids with a download in flight, added in onStart and removed in onSkip or onError;
     * downloadPackage checks it so one scene is not fetched twice in parallel.
     */
    private final List<String> mLoadingSceneIds = new CopyOnWriteArrayList<>();

    /**
     * Only connected states trigger a refresh; all other states are ignored. init registers this
     * listener as its last step.
     */
    private final NetworkMonitor.NetworkStateListener mNetworkListener = networkState -> {
        if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI
                || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
            refreshPackages();
        }
    };

    private H5PreloadManager() {
    }

    /**
     * Overwrites the marker file with the whole package list as a JSON array, then rebuilds the
     * ready scene ids from completed entries. A write failure is only logged, and the ready list
     * is rebuilt anyway; the lock keeps file and list in step with restore and cleanup.
     */
    private void persistPackages(Context context) {
        synchronized (mPackageList) {
            FileOutputStream fos = null;
            try {
                final File file = ResourceFiles.getMarkerFile(context);
                final String jsonStr = JsonUtils.toJsonArray(mPackageList).toString();
                fos = new FileOutputStream(file);
                fos.write(jsonStr.getBytes());
            } catch (Exception e) {
                LogDispatcher.error(oOOo0oOo.oOOo0oOo(new byte[]{}, 75), oOOo0oOo.oOOo0oOo(new byte[]{}, 195));
            } finally {
                CloseUtils.closeQuietly(fos);
            }
            mReadySceneIds.clear();
            for (PackageInfo2 info : mPackageList) {
                if (info.completed) {
                    mReadySceneIds.add(info.appId);
                }
            }
        }
    }

    /**
     * Reads the marker file back into the list, then drops entries whose unpacked directory, keyed
     * by apkMd5, no longer exists, and rebuilds the ready scene ids.
     */
    private void restorePackages(Context context) {
        synchronized (mPackageList) {
            List<PackageInfo2> info = null;
            FileInputStream fis = null;
            try {
                final File file = ResourceFiles.getMarkerFile(context);
                if (FileUtils.isFileExist(file)) {
                    fis = new FileInputStream(file);
                    info = parsePackages(StreamUtils.readString(new InputStreamReader(fis)),
                            new ModelCreator<PackageInfo2>() {
                                @Override
                                public PackageInfo2 create() {
                                    return new PackageInfo2();
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CloseUtils.closeQuietly(fis);
            }
            // With no marker file, or if reading threw, info stays null and the in-memory list is
            // kept instead of being cleared.
            if (info != null) {
                mPackageList.clear();
                mPackageList.addAll(info);
            }
            mReadySceneIds.clear();
            for (PackageInfo2 packageInfo : mPackageList) {
                if (!FileUtils.isPathExist(ResourceFiles.getNestedFilePath(mContext, packageInfo.apkMd5))) {
                    mPackageList.remove(packageInfo);
                }
                if (packageInfo.completed) {
                    mReadySceneIds.add(packageInfo.appId);
                }
            }
        }
    }

    /**
     * 删除无效的并更新markerfile文件
     */
    private void cleanupStalePackages(List<PackageInfo2> configInfos) {
        // Reloads from disk, then walks local packages against the config. An entry the config
        // still lists whose unpacked directory exists is removed from configInfos, so the caller
        // won't download it again; an unlisted entry has its saved file deleted and leaves the
        // list. Example: local {A, B}, config {A, C}, A's directory present: configInfos becomes
        // {C}, B is deleted, and the marker file then holds {A}.
        synchronized (mPackageList) {
            restorePackages(mContext);
            for (PackageInfo2 localInfo : mPackageList) {
                if (configInfos.contains(localInfo)) {
                    final String nestedFilePath = ResourceFiles.getNestedFilePath(mContext, localInfo.apkMd5);
                    if (FileUtils.isPathExist(nestedFilePath)) {
                        // If the directory is missing, the entry stays in configInfos and is
                        // downloaded again while the local record is kept.
                        configInfos.remove(localInfo);
                    }
                    continue;
                }
                FileUtils.deleteFile(new File(localInfo.savePath));
                mPackageList.remove(localInfo);
            }
            persistPackages(mContext);
        }
    }

    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A second call or a null context returns at once. Disk and network work runs on a background
     * task, so the caller never blocks; restorePackages gets the caller's context but path lookups
     * use mContext.
     */
    public final synchronized void init(Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getAppContext();
        mHasInit = true;
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    if (!ConfigManager.isEnabled(SdkConfig.preloadSwitch)) {
                        return;
                    }
                    initTimeMillis = System.currentTimeMillis();
                    restorePackages(context);
                    refreshPackages();
                    NetworkMonitor.getInstance().registerListener(mContext, mNetworkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionReporter.class).gatherException(e);
                }
            }
        });

    }

    /**
     * Does nothing when the config turns package preloading off. The network listener also calls
     * this, so it can run many times; the in-flight check in downloadPackage stops parallel
     * downloads for one scene.
     */
    public final void refreshPackages() {
        if (!ConfigManager.shouldPreloadPackages()) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    // 检查并修改预载包
                    List<PackageInfo2> configInfos = getConfigPackages();
                    if (configInfos == null || configInfos.isEmpty()) {
                        return;
                    }
                    cleanupStalePackages(configInfos);
                    // After cleanup, configInfos holds only packages not already unpacked on disk.
                    for (PackageInfo2 packageInfo : configInfos) {
                        // 满足以下条件时下载资源包：packageType 为 1；loadType 为 1，或 loadType 为 2 且连接 Wi-Fi
                        if (packageInfo.packageType == 1) {
                            // Example: packageType 1 with loadType 2 on mobile data is skipped
                            // here until Wi-Fi; a request for that scene can still start the
                            // download through loadFromPackage.
                            if (packageInfo.loadType == 1 ||
                                    (packageInfo.loadType == 2 && NetworkUtils.isWifiConnected(mContext))) {
                                downloadPackage(packageInfo);
                            }
                        }
                    }
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionReporter.class).gatherException(e);
                }
            }
        });
    }

    /**
     * Returns null so the WebView loads from the network. A URL carrying a scene id is served only
     * from that scene's package, with reporting around the load; other URLs fall back to fuzzy
     * matching across ready scenes.
     */
    @Nullable
    public final WebResourceResponse interceptRequest(String url, String referer) {
        if (!mHasInit) {
            return null;
        }
        final String sceneId = ResourceFiles.getQueryParam(url);
        if (!TextUtils.isEmpty(sceneId)) {
            H5LoadReporter.recordResource(referer, sceneId, url);
            WebResourceResponse response = loadWebResource(sceneId, url);
            H5LoadReporter.recordResourceError(referer, sceneId, url);
            return response;
        }
        // 寻找匹配资源
        return findReadyResource(url);
    }

    /**
     * Times the package load and reports it: status 1 with an empty message on a hit, 2 with the
     * errorInfo message on a miss, and 2 with the stack trace on an exception. Adding the scene id
     * first makes later requests without a scene id search this scene's package too.
     */
    private WebResourceResponse loadWebResource(String sceneId, String url) {
        long start = System.currentTimeMillis();
        try {
            final H5LoadReporter.ErrorInfo errorInfo = new H5LoadReporter.ErrorInfo();
            mReadySceneIds.add(sceneId);
            WebResourceResponse response = loadFromPackage(sceneId, url, errorInfo, false);

            long cost = System.currentTimeMillis() - start;
            if (response != null) {
                LogDispatcher.debug(oOOo0oOo.oOOo0oOo(new byte[]{}, 165),
                        oOOo0oOo.oOOo0oOo(new byte[]{}, 24) + cost + oOOo0oOo.oOOo0oOo(new byte[]{}, 16) + url);
                H5LoadReporter.reportHybridMsg(url, sceneId, 1, "", cost);
            } else {
                LogDispatcher.debug(dlJG.oOOo0oOo(new byte[]{}, 36),
                        dlJG.oOOo0oOo(new byte[]{}, 239) + errorInfo.msg + dlJG.oOOo0oOo(new byte[]{}, 13) + url);
                H5LoadReporter.reportHybridMsg(url, sceneId, 2, errorInfo.msg, cost);
            }
            return response;
        } catch (Throwable t) {
            LogDispatcher.printStackTraceOnly(t);
            long cost = System.currentTimeMillis() - start;
            H5LoadReporter.reportHybridMsg(url, sceneId, 2,
                    dlJG.oOOo0oOo(new byte[]{}, 158) + AppLogger.stackTraceToString(t), cost);
            return null;
        }
    }

    /**
     * An installed package is handed to OfflineResourceLoader with the fuzzyMatch flag. Otherwise,
     * if the config knows the scene, the message records its load type and a background download
     * starts so later requests can hit; if not, the other message is set. Null whenever the
     * package is not installed.
     */
    private WebResourceResponse loadFromPackage(@NonNull String sceneId, String url, H5LoadReporter.ErrorInfo errorInfo, boolean fuzzyMatch) {
        PackageInfo2 packageInfo = findCachedPackage(sceneId);
        if (packageInfo != null) {
            return OfflineResourceLoader.interceptRequest(mContext, url, packageInfo, errorInfo, fuzzyMatch);
        }
        packageInfo = findConfigPackage(sceneId);
        if (packageInfo != null) {
            errorInfo.msg = dlJG.oOOo0oOo(new byte[]{}, 212) + packageInfo.loadType;
            preloadPackageAsync(packageInfo);
        } else {
            errorInfo.msg = oOOo0oOo.oOOo0oOo(new byte[]{}, 85);
        }
        return null;
    }

    /**
     * Linear scan by appId under the list lock; the first match wins.
     */
    private PackageInfo2 findCachedPackage(String sceneId) {
        synchronized (mPackageList) {
            if (TextUtils.isEmpty(sceneId) || mPackageList.size() <= 0) {
                return null;
            }
            for (PackageInfo2 packageInfo : mPackageList) {
                if (TextUtils.equals(sceneId, packageInfo.appId)) {
                    return packageInfo;
                }
            }
            return null;
        }
    }

    /**
     * Rebuilds the config package list on every call, so each lookup reflects the current SDK
     * config.
     */
    private PackageInfo2 findConfigPackage(String sceneId) {
        List<PackageInfo2> packageInfos = getConfigPackages();
        if (packageInfos == null || packageInfos.isEmpty()) {
            return null;
        }
        for (PackageInfo2 packageInfo : packageInfos) {
            if (StringUtils.isEquals(sceneId, packageInfo.appId)) {
                return packageInfo;
            }
        }
        return null;
    }

    /**
     * Tries ready scenes in list order with fuzzy matching and returns the first response. The
     * lock is held for the whole scan, so persists from finished downloads wait; any error yields
     * null and the WebView falls back to the network.
     */
    private WebResourceResponse findReadyResource(String url) {
        try {
            final H5LoadReporter.ErrorInfo errorInfo = new H5LoadReporter.ErrorInfo();
            synchronized (mPackageList) {
                for (String sceneId : mReadySceneIds) {
                    WebResourceResponse response = loadFromPackage(sceneId, url, errorInfo, true);
                    if (response != null) {
                        return response;
                    }
                }
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the download on the task executor because loadFromPackage is called on the request
     * path.
     */
    private void preloadPackageAsync(@NonNull final PackageInfo2 packageInfo) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (packageInfo != null) {
                    downloadPackage(packageInfo);
                }
            }
        });
    }

    /**
     * Skips a scene already downloading or a package with no URL. Install and registration happen
     * in onSkip: on success the package is added, persistPackages rebuilds the ready ids, and load
     * state 4 is reported.
     */
    private void downloadPackage(@NonNull PackageInfo2 packageInfo) {
        if (mLoadingSceneIds.contains(packageInfo.appId) ||
                TextUtils.isEmpty(packageInfo.packageUrl)) {
            return;
        }
        PackageDownloader.download(packageInfo, new PackageDownloader.DownloadCallback() {
            @Override
            public void onStart(PackageInfo2 info) {
                mLoadingSceneIds.add(info.appId);
                LogDispatcher.debug(oOOo0oOo.oOOo0oOo(new byte[]{}, 72),
                        dlJG.oOOo0oOo(new byte[]{}, 204) + info.toString());
            }

            @Override
            public void onSkip(PackageInfo2 info) {
                LogDispatcher.debug(oOOo0oOo.oOOo0oOo(new byte[]{}, 193),
                        oOOo0oOo.oOOo0oOo(new byte[]{}, 82) + info.toString());
                if (PackageInstaller.install(mContext, info)) {
                    LogDispatcher.debug(dlJG.oOOo0oOo(new byte[]{}, 156),
                            dlJG.oOOo0oOo(new byte[]{}, 29) + info.toString());
                    mPackageList.add(info);
                    persistPackages(mContext);
                    H5LoadReporter.reportLoadState(info, 4);
                }
                // Cleared whether or not install succeeded, so a later refresh can try again.
                mLoadingSceneIds.remove(info.appId);
            }

            @Override
            public void onError(PackageInfo2 info) {
                LogDispatcher.debug(dlJG.oOOo0oOo(new byte[]{}, 69),
                        dlJG.oOOo0oOo(new byte[]{}, 143) + info.toString());
                // Cleared on error so a later refresh or request can retry the scene.
                mLoadingSceneIds.remove(info.appId);
            }
        });

    }

    /**
     * Builds models from a JSON array through the creator. Empty input gives an empty list; a
     * parse error stops parsing and returns what was parsed so far, e.g. if the second of three
     * elements is not an object, the list holds only the first.
     */
    @Deprecated
    private static List<PackageInfo2> parsePackages(String jsonStr, @NonNull ModelCreator<PackageInfo2> creator) {
        List<PackageInfo2> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return dataList;
        }
        try {
            final JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                final JSONObject jo = array.getJSONObject(i);
                PackageInfo2 item = creator.create();
                item.parseJson(jo);
                dataList.add(item);
            }
        } catch (Throwable ignore) {

        }
        return dataList;
    }

    /**
     * 获取当前预载配置的包列表
     *
     * @return 预载配置表
     */
    @Nullable
    private List<PackageInfo2> getConfigPackages() {
        // Flattens every scene's package list into one list, filling ids and paths before the
        // validity check. Returns null when the config or its preload list is absent, and an empty
        // list when nothing is valid. The config's own objects are modified in place.
        final SdkConfigData configData = ConfigManager.getSdkConfigData();
        if (configData == null) {
            return null;
        }
        final List<PreloadConfig> h5Configs = configData.h5PreloadConfigs;
        if (h5Configs == null) {
            return null;
        }
        List<PackageInfo2> packageInfos = new ArrayList<>();
        for (PreloadConfig h5PreloadConfig : h5Configs) {
            if (h5PreloadConfig == null) {
                continue;
            }
            List<PackageInfo2> infos = h5PreloadConfig.packageInfos;
            if (infos == null) {
                continue;
            }
            for (PackageInfo2 packageInfo : infos) {
                fillPackageInfo(packageInfo, h5PreloadConfig);
                if (packageInfo.isValid()) {
                    packageInfos.add(packageInfo);
                }
            }
        }
        return packageInfos;
    }

    /**
     * Example: a package URL whose file name is X gets apkMd5 X and a temp save path built from X.
     * An empty URL or a URL with no file name leaves both fields as they were.
     */
    private void fillPackageInfo(PackageInfo2 info, PreloadConfig h5PreloadConfig) {
        info.appId = h5PreloadConfig.sceneId;
        if (!TextUtils.isEmpty(info.packageUrl)) {
            final String fileNameFromUrl = ResourceFiles.getFileNameFromUrl(info.packageUrl);
            if (!TextUtils.isEmpty(fileNameFromUrl)) {
                info.apkMd5 = fileNameFromUrl;
                info.savePath = ResourceFiles.getTempFilePath(mContext, fileNameFromUrl);
            }
        }
    }

    /**
     * Zero until the background init task passes the preload switch.
     */
    public final long getInitTimeMillis() {
        return initTimeMillis;
    }
}
