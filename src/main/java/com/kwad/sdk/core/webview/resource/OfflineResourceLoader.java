/*
 * Serves web resources from a downloaded offline package by mapping a request URL to a local file
 * and wrapping it in a WebResourceResponse. On the first request for a package, loadResourceInfo
 * reads the package's JSON manifest, indexes every entry into the static resourceInfos map and
 * remembers the package's host in packageHosts. Later requests for that package skip the manifest
 * and look up host plus URL path directly. interceptRequest then checks the entry's file path and
 * mime type, opens the file and passes it to buildResponse. Each failure returns null and leaves a
 * reason in the caller's ErrorInfo.
 */
package com.kwad.sdk.core.webview.resource;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.resource.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache.H5LoadReporter.ErrorInfo;
import com.kwad.sdk.core.webview.cache.ResourceFiles;
import com.kwad.sdk.core.webview.cache.HostWhitelist;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.download.model.PackageInfo2;
import com.kwad.sdk.utils.FileUtils;
import com.lib.text.StringDecoder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineResourceLoader {

    /**
     * Shared by all packages. Entries are keyed by the decimal string of the key's hashCode, so a
     * later entry with an equal hash replaces the earlier one.
     */
    private static final Map<String, ResourceInfo> resourceInfos = new ConcurrentHashMap<>();
    /**
     * Maps a package appId to the host taken from its manifest. A package whose manifest gave no
     * host is never stored here, so its manifest is parsed again on every request.
     */
    private static final Map<String, String> packageHosts = new ConcurrentHashMap<>();

    private static String joinHostAndPath(String host, String rawUrl) {
        return host + Uri.parse(rawUrl).getPath();
    }

    private static void cachePackageHost(String packageId, String host) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(packageId)) {
            packageHosts.put(packageId, host);
        }
    }

    /**
     * When isSilent is set, nothing is logged, but callers still fill in errorInfo.msg.
     */
    private static void logDebug(boolean isSilent, String msg) {
        if (isSilent) {
            return;
        }
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 2), msg);
    }

    private static ResourceInfo getResourceInfo(String hostResourceUrl) {
        return resourceInfos.get(String.valueOf(hostResourceUrl.hashCode()));
    }

    private static String getPackageHost(String packageId) {
        return packageHosts.get(packageId);
    }

    /**
     * Returns null on every failure, with errorInfo.msg set; a non-null result streams the local
     * file.
     */
    @Nullable
    public static WebResourceResponse interceptRequest(Context context, String rawUrl,
                                                       PackageInfo2 packageInfo,
                                                       ErrorInfo errorInfo, boolean isSilent) {
        ResourceInfo resourceInfo;
        try {
            resourceInfo = loadResourceInfo(context, packageInfo, rawUrl, errorInfo);
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
            errorInfo.msg = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 51))
                    .append(AppLogger.stackTraceToString(e)).toString();
            resourceInfo = null;
        }
        if (resourceInfo == null) {
            // Logs any message the loader left before the default is filled in. The default is
            // used only when the loader set nothing, such as when the lookup simply missed.
            logDebug(isSilent, errorInfo.msg);
            if (TextUtils.isEmpty(errorInfo.msg)) {
                errorInfo.msg = StringDecryptKt.decryptString(new byte[]{}, 226);
            }
            return null;
        }
        if (TextUtils.isEmpty(resourceInfo.filePath)) {
            logDebug(isSilent, new StringBuilder(StringDecoder.decode(new byte[]{}, 133)).append(rawUrl).append(StringDecoder.decode(new byte[]{}, 45)).toString());
            errorInfo.msg = StringDecoder.decode(new byte[]{}, 195);
            return null;
        }
        // The entry's mime type, not the URL host, is what gets passed to the whitelist check.
        if (!HostWhitelist.isWhitelisted(resourceInfo.mimeType)) {
            logDebug(isSilent, new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 142)).append(resourceInfo.mimeType).append(StringDecryptKt.decryptString(new byte[]{}, 202)).toString());
            errorInfo.msg = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 86))
                    .append(resourceInfo.mimeType).append(StringDecoder.decode(new byte[]{}, 187)).toString();
            return null;
        }
        // A null stream means the file could not be opened. On success, the stream belongs to the
        // returned response and is not closed here.
        BufferedInputStream fileInputStream = FileUtils.openBufferedStream(resourceInfo.filePath);
        if (fileInputStream == null) {
            logDebug(isSilent, new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 68)).append(rawUrl).append(StringDecoder.decode(new byte[]{}, 106)).toString());
            errorInfo.msg = new StringBuilder(StringDecoder.decode(new byte[]{}, 127)).append(resourceInfo.filePath).toString();
            return null;
        }
        return buildResponse(fileInputStream, resourceInfo);
    }

    /**
     * The two constructors depend on the API level. Only the API 21 form carries the manifest's
     * status code, a reason phrase and response headers. The older form sends just the mime type,
     * an encoding and the body.
     */
    private static WebResourceResponse buildResponse(InputStream responseInputStream, ResourceInfo resourceInfo) {
        String responseMimeType = resourceInfo.mimeType;
        WebResourceResponse response;
        if (Build.VERSION.SDK_INT >= 21) {
            Map<String, String> responseHeader = new HashMap<>();
            // Three header values come from the manifest entry's responseHeaders; the other header
            // values are fixed.
            responseHeader.put(StringDecryptKt.decryptString(new byte[]{}, 18), resourceInfo.responseHeaders.primaryValue);
            responseHeader.put(StringDecoder.decode(new byte[]{}, 106), StringDecryptKt.decryptString(new byte[]{}, 223));
            responseHeader.put(StringDecoder.decode(new byte[]{}, 70), resourceInfo.responseHeaders.secondaryValue);
            responseHeader.put(StringDecryptKt.decryptString(new byte[]{}, 109), responseMimeType);
            responseHeader.put(StringDecryptKt.decryptString(new byte[]{}, 69), resourceInfo.responseHeaders.tertiaryValue);
            responseHeader.put(StringDecryptKt.decryptString(new byte[]{}, 60), StringDecryptKt.decryptString(new byte[]{}, 123));
            response = new WebResourceResponse(resourceInfo.mimeType, "", resourceInfo.status, StringDecryptKt.decryptString(new byte[]{}, 250), responseHeader, responseInputStream);
        } else {
            response = new WebResourceResponse(responseMimeType, StringDecoder.decode(new byte[]{}, 242), responseInputStream);
        }
        return response;
    }

    // Returns the cached entry for the url, otherwise reads the package's manifest and indexes all of its entries first.
    private static ResourceInfo loadResourceInfo(Context context, PackageInfo2 packageInfo, String rawUrl, ErrorInfo errorInfo) throws IOException, JSONException {
        ResourceInfo resourceInfo = null;
        // Fast path: if the package's host is already known, a cache hit avoids opening the
        // manifest.
        String packageHost = getPackageHost(packageInfo.appId);
        if (!TextUtils.isEmpty(packageHost)) {
            resourceInfo = getResourceInfo(joinHostAndPath(packageHost, rawUrl));
        }
        if (resourceInfo != null) {
            CloseUtils.closeQuietly((Closeable) null);
            CloseUtils.closeQuietly((Closeable) null);
            return resourceInfo;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        // The manifest location is derived from the package's apkMd5; a null path means no
        // manifest can be read for this package.
        String nestedFilePath = ResourceFiles.getNestedFilePath(context, packageInfo.apkMd5);
        if (nestedFilePath == null) {
            errorInfo.msg = StringDecryptKt.decryptString(new byte[]{}, 115);
            CloseUtils.closeQuietly((Closeable) null);
            CloseUtils.closeQuietly((Closeable) null);
            return null;
        }
        File file = new File(nestedFilePath);
        if (!file.exists()) {
            errorInfo.msg = new StringBuilder(StringDecoder.decode(new byte[]{}, 47)).append(nestedFilePath).toString();
            CloseUtils.closeQuietly((Closeable) null);
            CloseUtils.closeQuietly((Closeable) null);
            return null;
        }
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream);
            String configString = StreamUtils.readFully(inputStreamReader);
            if (TextUtils.isEmpty(configString)) {
                errorInfo.msg = StringDecryptKt.decryptString(new byte[]{}, 135);
                return null;
            }
            // Each top-level key names one resource, and its value object is parsed into a
            // ResourceInfo.
            JSONObject jSONObject = new JSONObject(configString);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject jSONObject2 = jSONObject.getJSONObject(next);
                ResourceInfo resourceInfo2 = new ResourceInfo();
                resourceInfo2.parseJson(jSONObject2);
                // The host is parsed from a fixed prefix plus the key. After the loop, packageHost
                // holds the host of the last key read.
                packageHost = Uri.parse(new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 178)).append(next).toString()).getHost();
                resourceInfo2.host = packageHost;
                // Each local file lives under the package's sub-directory, with the manifest key
                // appended.
                resourceInfo2.filePath = new StringBuilder(ResourceFiles.getSubFilePath(context, packageInfo.apkMd5)).append(StringDecryptKt.decryptString(new byte[]{}, 139)).append(next).toString();
                if (TextUtils.isEmpty(resourceInfo2.mimeType)) {
                    // A missing mime type is guessed from the file name's extension, for example
                    // ".html" gives "text/html". The guess can still be null.
                    resourceInfo2.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resourceInfo2.filePath);
                }
                putResourceInfo(next, resourceInfo2);
            }
            // Records the host only after every entry is indexed, so a fast-path lookup never runs
            // against a half-built index.
            cachePackageHost(packageInfo.appId, packageHost);
            // Entries were stored under their manifest key, so a hit needs host plus URL path to
            // equal one of those keys.
            return getResourceInfo(joinHostAndPath(packageHost, rawUrl));
        } finally {
            // Both streams are closed on every exit from the try block, including the
            // empty-manifest return and parse exceptions.
            CloseUtils.closeQuietly(fileInputStream);
            CloseUtils.closeQuietly(inputStreamReader);
        }
    }

    private static void putResourceInfo(String hostResourceUrl, ResourceInfo resourceInfo) {
        resourceInfos.put(String.valueOf(hostResourceUrl.hashCode()), resourceInfo);
    }

}
