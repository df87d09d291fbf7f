/*
 * Performs blocking HTTP requests over HttpURLConnection and packs each outcome into a
 * PluginLoaderHelper holding status code, body and any exception, so callers of request, doGet and
 * both doPost forms get a result object instead of an exception. The form and JSON doPost variants
 * only build a body string and hand it to post, which shares applyHeaders, ConnectionDecorator and
 * handleError with request. downloadUrlToStream works differently: it streams a response into an
 * OutputStream while reporting progress to a listener, and it lets exceptions escape to its
 * caller. Each connection is opened, configured, used and disconnected within one call, and the
 * class keeps no fields, so calls share no state.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.ConnectionDecorator;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.PluginLoaderHelper;
import com.kwad.sdk.core.network.UrlConnectionWrapper;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.IoUtils;
import com.text.codec.StringDecoder;
import app.crypto.text.StringDecryptKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient {
    /**
     * Headers from map are applied first, so the request property set two lines later replaces any
     * caller value under the same key. When readBody is false the body is left as an empty string,
     * and when decorate is false ConnectionDecorator is skipped; doGet passes true for both.
     */
    public static PluginLoaderHelper request(String str, Map<String, String> map, boolean readBody, boolean decorate) {
        PluginLoaderHelper pluginLoaderHelper = new PluginLoaderHelper();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            applyHeaders(httpURLConnection, map);
            httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 162));
            httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 228), StringDecryptKt.decryptString(new byte[]{}, 36));
            if (decorate) {
                ConnectionDecorator.decorate(httpURLConnection);
            }
            // The status is stored in both fields before the body is read, so if getInputStream
            // then throws, handleError can still report the real status in responseCode.
            int responseCode = httpURLConnection.getResponseCode();
            pluginLoaderHelper.responseCode = responseCode;
            pluginLoaderHelper.code = responseCode;
            StringBuilder sb = new StringBuilder();
            if (readBody) {
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Each chunk is turned into text on its own, using the platform default
                    // charset.
                    sb.append(new String(buffer, 0, read));
                }
            }
            pluginLoaderHelper.body = sb.toString();
        } catch (Exception e) {
            handleError(pluginLoaderHelper, e);
        } finally {
            CloseUtils.disconnect(httpURLConnection);
            CloseUtils.closeQuietly(inputStream);
        }
        return pluginLoaderHelper;
    }

    /**
     * Scans the response headers for one name, compared in lower case, and returns its first value
     * as a long, or -1 when the header is missing or its value does not parse. Header maps can
     * hold a null key for the status line, which the null check skips. Reading header fields makes
     * the connection send the request, so downloadUrlToStream sets all request properties before
     * calling this.
     */
    private static long getContentLength(HttpURLConnection httpURLConnection) {
        String decode = StringDecoder.decode(new byte[]{}, 79);
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            if (key != null && decode.equals(key.toLowerCase())) {
                try {
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable ignored) {
                }
            }
        }
        return -1L;
    }

    public static PluginLoaderHelper doGet(String str, Map<String, String> map) {
        return request(str, map, true, true);
    }

    /**
     * Builds a key-value body from params: values are URL-encoded, keys are appended as given, and
     * each pair is followed by a separator. Null params send no body, and an empty map yields an
     * empty string, which post also treats as no body.
     */
    public static PluginLoaderHelper doPost(String str, Map<String, String> map, Map<String, String> params) {
        String body;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null or empty values become empty strings, so the pair is still written with
                // nothing after its key-value separator.
                String value = encode(entry.getValue());
                sb.append(entry.getKey());
                sb.append(StringDecryptKt.decryptString(new byte[]{}, 246));
                sb.append(value);
                sb.append(StringDecryptKt.decryptString(new byte[]{}, 232));
            }
            // Drops the trailing separator
            body = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
        } else {
            body = null;
        }
        return post(str, map, body, false);
    }

    /**
     * Serializes the object with toString and sends it with the JSON request property; a null
     * object means no body is written.
     */
    public static PluginLoaderHelper doPost(String str, Map<String, String> map, JSONObject jSONObject) {
        return post(str, map, jSONObject != null ? jSONObject.toString() : null, true);
    }

    /**
     * readLimit picks the mode: above 0 the body is only counted, below 0 it is copied to
     * outputStream, and exactly 0 reads nothing but still signals start and end and returns true.
     * Any exception propagates once the finally block has closed the streams and disconnected, and
     * notifyResponseEnd is not called in that case.
     */
    public static boolean downloadUrlToStream(String str, OutputStream outputStream, long readLimit, boolean headerFlag, AdHttpResponseListener adHttpResponseListener) throws IOException {
        HttpURLConnection httpURLConnection = null;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 142));
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            if (headerFlag) {
                httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 106));
            } else {
                httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 255));
            }
            httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 79));
            ConnectionDecorator.decorate(httpURLConnection);
            // contentLength is -1 when the length is unknown and is passed that way to every
            // progress callback.
            long contentLength = getContentLength(httpURLConnection);
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[1024];
            long totalRead = 0;
            if (readLimit > 0) {
                // Reads past the limit without writing anything to the output
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    totalRead += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, totalRead, contentLength);
                    // The check runs after counting, so up to one buffer past the limit is read:
                    // with readLimit 1500 and full 1024-byte reads, the second read brings
                    // totalRead to 2048, which ends the loop. The listener's return value is
                    // ignored in this mode.
                    if (totalRead > readLimit) {
                        break;
                    }
                }
            } else if (readLimit < 0) {
                // Copies the body until the end or until the listener asks to stop
                bufferedOutputStream = outputStream != null ? new BufferedOutputStream(outputStream) : null;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    totalRead += read;
                    // A true return from the listener stops the copy early, and the bytes written
                    // so far are still flushed below.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, totalRead, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
            return true;
        } finally {
            CloseUtils.closeQuietly(bufferedOutputStream);
            CloseUtils.closeQuietly(bufferedInputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Returns an empty string for null or empty input, and also when the charset name is not
     * supported, logging that exception.
     */
    private static String encode(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return URLEncoder.encode(str, StringDecryptKt.decryptString(new byte[]{}, 75));
            } catch (UnsupportedEncodingException e) {
                LogDispatcher.printStackTrace(e);
                return "";
            }
        }
        return "";
    }

    /**
     * Does nothing when either argument is null; a null value inside the map is passed on to
     * setRequestProperty unchanged.
     */
    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        if (map == null || httpURLConnection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Performs the write-then-read exchange for both doPost forms; body may be null or empty, in
     * which case no output stream is opened.
     */
    private static PluginLoaderHelper post(String str, Map<String, String> map, String body, boolean isJson) {
        PluginLoaderHelper pluginLoaderHelper = new PluginLoaderHelper();
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 7));
            if (isJson) {
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 38));
            } else {
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 47));
            }
            // ConnectionDecorator runs before applyHeaders, so caller headers replace decorator
            // values under the same key.
            ConnectionDecorator.decorate(httpURLConnection);
            applyHeaders(httpURLConnection, map);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            // Request properties cannot be changed once connect has run, so every header must be
            // set above this line.
            httpURLConnection.connect();
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                // getBytes encodes the body with the platform default charset.
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            pluginLoaderHelper.code = responseCode;
            pluginLoaderHelper.responseCode = responseCode;
            // Only status 200 reads a body; any other status leaves body as the new
            // PluginLoaderHelper had it, with no exception recorded.
            if (responseCode == 200) {
                pluginLoaderHelper.body = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            handleError(pluginLoaderHelper, e);
        } finally {
            CloseUtils.disconnect(httpURLConnection);
            CloseUtils.closeQuietly(outputStream);
        }
        return pluginLoaderHelper;
    }

    /**
     * responseCode keeps a status already received, so a failure after the status line still
     * reports it, while a code of 0 becomes -1. code and body are then overwritten with the
     * timeout or request-failed values, the latter followed by a description of the exception. For
     * example, a 404 status followed by a throwing getInputStream in request leaves responseCode
     * 404 and code REQUEST_FAILED.errorCode.
     */
    private static void handleError(@NonNull PluginLoaderHelper pluginLoaderHelper, Exception exception) {
        int code = pluginLoaderHelper.code;
        if (code == 0) {
            code = -1;
        }
        pluginLoaderHelper.responseCode = code;
        pluginLoaderHelper.exception = exception;
        if (exception instanceof SocketTimeoutException) {
            NetworkError timeout = NetworkError.TIMEOUT;
            pluginLoaderHelper.code = timeout.errorCode;
            pluginLoaderHelper.body = timeout.msg;
        } else {
            pluginLoaderHelper.code = NetworkError.REQUEST_FAILED.errorCode;
            pluginLoaderHelper.body = NetworkError.REQUEST_FAILED.msg + StringDecoder.decode(new byte[]{}, 182) + IoUtils.describe(exception);
        }
        if (com.kwad.framework.config.FrameworkConfig.isDebug) {
            LogDispatcher.printStackTraceOnly(exception);
        }
    }

    /**
     * Returns null when reading fails and closes the stream in every case.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return StreamUtils.readString(inputStream);
        } catch (IOException e) {
            LogDispatcher.printStackTraceOnly(e);
            return null;
        } finally {
            CloseUtils.closeQuietly(inputStream);
        }
    }
}
