/*
 * Performs blocking HTTP calls through one shared OkHttp client and packs each outcome into a
 * PluginLoaderHelper holding status, code, body and any exception. The GET, JSON POST, form POST
 * and multipart POST paths each build a request, add caller headers (most also add default
 * identity headers first) and execute it synchronously. They then read the body as text,
 * decompressing gzip when a response header says so. Failures are caught and mapped by
 * handleException into timeout or unknown error codes instead of being thrown. downloadUrlToStream
 * differs: it throws on non-200 replies and streams bytes to a caller's OutputStream with progress
 * callbacks.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.debug.DebugConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.HeaderProvider;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.PluginLoaderHelper;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.IoUtils;
import com.text.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class HttpRequests {

    /**
     * Case-insensitive (flag 2) pattern; handleException parses its first group as an integer
     * status code taken from IOException messages.
     */
    private static final Pattern errorCodePattern;
    /**
     * Charset readBody uses to turn response bytes into text; it is public and mutable, so a
     * change affects every later read.
     */
    public static String responseCharset = StringDecoder.decode(new byte[]{}, 56);
    /**
     * Shared client built in the static block by createClient; it is public, so outside code can
     * replace it.
     */
    public static OkHttpClient client;
    /**
     * Separate client for debug mode, null until getHttpClient first needs it.
     */
    private static OkHttpClient debugClient;

    static {
        errorCodePattern = Pattern.compile(StringDecryptKt.decrypt(new byte[]{}, 41), 2);
        debugClient = null;
        // Order matters: client is still null when createClient runs, so its null check passes and
        // the client is built here.
        client = createClient();
    }

    /**
     * Returns the shared client, or in debug mode a copy made via newBuilder that keeps the same
     * timeouts, connection specs and DNS; the copy is created on the first debug call and reused
     * afterwards.
     */
    public static OkHttpClient getHttpClient() {
        if (DebugConfig.isDebug) {
            if (debugClient == null) {
                debugClient = client.newBuilder().build();
            }
            return debugClient;
        }
        return client;
    }

    /**
     * Builds the client only if none exists: 3 s connect and 6 s read timeouts, with modern TLS,
     * compatible TLS and plain-text connections allowed.
     */
    private static OkHttpClient createClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                    .readTimeout(6000L, TimeUnit.MILLISECONDS)
                    .connectionSpecs(
                            Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS,
                                    ConnectionSpec.CLEARTEXT));
            // Installing the custom DNS is guarded, so a failure there is only logged and the
            // client is still built with OkHttp's default resolver.
            try {
                builder.dns(new DirectIpDns());
            } catch (Throwable e) {
                LogDispatcher.printStackTrace(e);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Sends a GET, since no body is attached, and never throws: any exception while building,
     * executing or reading is recorded by handleException. On success statusCode and code both get
     * the HTTP status; with withBody false the body is not read and becomes an empty string.
     */
    public static PluginLoaderHelper sendRequest(String url, @Nullable Map<String, String> headers,
            boolean withBody,
            boolean withDefaultHeaders) {
        PluginLoaderHelper httpResult = new PluginLoaderHelper();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (withDefaultHeaders) {
                // Defaults go first so addHeaders can replace any of them with a caller value of
                // the same name.
                addDefaultHeaders(builder);
            }
            addHeaders(builder, headers);
            Request request = builder.build();
            Response response = getHttpClient().newCall(request).execute();
            int code = response.code();
            httpResult.statusCode = code;
            httpResult.code = code;
            httpResult.body = withBody ? readBody(response) : "";
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Turns the map into a form body and makes the request a POST; with a null or empty map, or a
     * null builder, nothing is attached and the request stays a GET. Values are percent-encoded by
     * encode and added with addEncoded so OkHttp does not encode them again; an entry whose add
     * throws is skipped silently.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> map) {
        FormBody body;
        FormBody formBody = null;
        if (map == null || map.isEmpty()) {
            body = null;
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        formBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                    }
                }
            }
            body = formBuilder.build();
        }
        if (!(builder == null || body == null)) {
            formBody = body;
        }
        if (formBody != null) {
            builder.post(formBody);
        }
    }

    /**
     * Reads the body and adds default headers; map supplies extra headers, not query parameters.
     */
    public static PluginLoaderHelper doGet(String url, @Nullable Map<String, String> map) {
        return sendRequest(url, map, true, true);
    }

    /**
     * POSTs the JSON object with default and caller headers; a null json makes setJsonBody throw,
     * which is caught and reported as an unknown error.
     */
    public static PluginLoaderHelper doPost(String url, Map<String, String> map,
            JSONObject json) {
        PluginLoaderHelper httpResult = new PluginLoaderHelper();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, map);
            setJsonBody(builder, json);
            Request request = builder.build();
            Response response = getHttpClient().newCall(request).execute();
            int code = response.code();
            httpResult.statusCode = code;
            httpResult.code = code;
            httpResult.body = readBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Unlike the other requests, this one lets IOExceptions escape and throws
     * FileNotFoundException carrying the URL for any status other than 200. The gzip flag only
     * picks between two request header values; decompression of the reply is decided from response
     * headers in writeBodyToStream. httpResult is filled but not returned.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxLength,
            boolean gzip,
            @Nullable AdHttpResponseListener listener) throws IOException {
        PluginLoaderHelper httpResult = new PluginLoaderHelper();
        Request.Builder builder = new Request.Builder().url(url);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecryptKt.decrypt(new byte[]{}, 139), StringDecryptKt.decrypt(new byte[]{}, 2));
        if (gzip) {
            headers.put(StringDecryptKt.decrypt(new byte[]{}, 66), StringDecryptKt.decrypt(new byte[]{}, 12));
        } else {
            headers.put(StringDecoder.decode(new byte[]{}, 162), StringDecryptKt.decrypt(new byte[]{}, 88));
        }
        headers.put(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 122));
        // The fixed headers are added after the defaults, so they replace any default of the same
        // name.
        addDefaultHeaders(builder);
        addHeaders(builder, headers);
        Response response = getHttpClient().newCall(builder.build()).execute();
        int code = response.code();
        httpResult.statusCode = code;
        httpResult.code = code;
        if (response.code() != 200) {
            throw new FileNotFoundException(url);
        }
        writeBodyToStream(response, outputStream, maxLength, listener);
        return true;
    }

    /**
     * Percent-encodes a form value with URLEncoder, so a space becomes '+'; null or empty input,
     * or an unsupported charset, gives an empty string.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringDecryptKt.decrypt(new byte[]{}, 27));
        } catch (UnsupportedEncodingException e) {
            LogDispatcher.printStackTrace(e);
            return "";
        }
    }

    /**
     * A missing header (null) or non-numeric value makes parseLong throw, so the result is -1,
     * which progress callbacks then receive as the total.
     */
    private static long getContentLength(Response response) {
        String header = response.header(StringDecryptKt.decrypt(new byte[]{}, 113));
        try {
            return Long.parseLong(header);
        } catch (Throwable e) {
            return -1L;
        }
    }

    /**
     * addHeader appends rather than replaces, so calling this twice on one builder would duplicate
     * these three headers.
     */
    private static void addDefaultHeaders(Request.Builder builder) {
        builder.addHeader(StringDecoder.decode(new byte[]{}, 206), HeaderProvider.getUserAgent());
        builder.addHeader(StringDecoder.decode(new byte[]{}, 124), HeaderProvider.getDeviceInfo());
        builder.addHeader(StringDecryptKt.decrypt(new byte[]{}, 234), HeaderProvider.getSdkVersion());
    }

    /**
     * Form POST: same flow as the JSON variant but with fields from addFormBody; an empty or null
     * form leaves the request a GET.
     */
    public static PluginLoaderHelper doPost(String url, Map<String, String> map,
            Map<String, String> form) {
        PluginLoaderHelper httpResult = new PluginLoaderHelper();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, map);
            addFormBody(builder, form);
            Request request = builder.build();
            Response response = getHttpClient().newCall(request).execute();
            int code = response.code();
            httpResult.statusCode = code;
            httpResult.code = code;
            httpResult.body = readBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Records the exception and rewrites code and body for the caller. If statusCode is still -1
     * and the failure is an IOException, the message is searched with errorCodePattern, and group
     * 1 becomes statusCode when it parses as an int; otherwise -1 stays. A SocketTimeoutException
     * maps to TIMEOUT, and anything else maps to UNKNOWN with the stack trace appended to the
     * body.
     */
    private static void handleException(@NonNull PluginLoaderHelper httpResult, Exception exception) {
        httpResult.exception = exception;
        if (httpResult.statusCode == -1 && (exception instanceof IOException)) {
            String message = exception.getMessage();
            if (message != null) {
                Matcher matcher = errorCodePattern.matcher(message);
                if (matcher.find()) {
                    try {
                        httpResult.statusCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (exception instanceof SocketTimeoutException) {
            httpResult.code = NetworkError.TIMEOUT.errorCode;
            httpResult.body = NetworkError.TIMEOUT.msg;
        } else {
            httpResult.code = NetworkError.UNKNOWN.errorCode;
            httpResult.body =
                    NetworkError.UNKNOWN.msg + StringDecryptKt.decrypt(new byte[]{}, 73)
                            + IoUtils.toStackString(exception);
        }
        // Stack traces are printed only in debug mode.
        if (DebugConfig.isDebug) {
            LogDispatcher.printStackTraceOnly(exception);
        }
    }

    /**
     * Multipart POST: it adds no default headers, only the caller's. The anonymous adapter
     * forwards each text or file part from bodyBuilder to the MultipartBody builder. If no part
     * was added, OkHttp's build throws IllegalStateException, which becomes an UNKNOWN error
     * result.
     */
    public static PluginLoaderHelper doPost(String url, Map<String, String> map,
            AdHttpBodyBuilder bodyBuilder) {
        PluginLoaderHelper httpResult = new PluginLoaderHelper();
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (bodyBuilder != null) {
                bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String name, String value) {
                        builder.addFormDataPart(name, value);
                    }

                    @Override
                    public final void addFormDataPart(String name, String fileName, String contentType,
                            byte[] data) {
                        builder.addFormDataPart(name, fileName,
                                RequestBody.create(MediaType.parse(contentType), data));
                    }
                });
            }
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
            addHeaders(requestBuilder, map);
            Request request = requestBuilder.build();
            Response response = getHttpClient().newCall(request).execute();
            int code = response.code();
            httpResult.statusCode = code;
            httpResult.code = code;
            httpResult.body = readBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Removing the name first makes each entry replace any existing header rather than add a
     * second one. A null builder or a null or empty map does nothing, and an entry OkHttp rejects
     * is skipped without error.
     */
    private static void addHeaders(Request.Builder requestBuilder,
            @Nullable Map<String, String> map) {
        if (!(requestBuilder == null || map == null || map.isEmpty())) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        requestBuilder.removeHeader(entry.getKey());
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Serializes the JSON into a POST body with a media type from StringDecoder; throws
     * NullPointerException when json is null.
     */
    private static void setJsonBody(Request.Builder requestBuilder, JSONObject json) {
        String jsonString = json.toString();
        requestBuilder.post(
                RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 171)),
                        jsonString));
    }

    /**
     * Reads the whole body as text in responseCharset, wrapping the stream in GZIPInputStream when
     * a response header value matches the token. readLine strips line terminators and lines are
     * joined with no separator, so 'a', newline, 'b' comes back as "ab". Streams are closed
     * quietly in reverse order of wrapping, even when reading throws.
     */
    private static String readBody(Response response) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream byteStream = null;
        InputStream gzipStream = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            byteStream = response.body().byteStream();
            boolean isGzip = false;
            List<String> encodings = response.headers(StringDecoder.decode(
                    new byte[]{67, 44, 64, 57, 84, 4, 98, -28, -127, -125, -46, 36, 8, 43, 39, -41}, 88));
            if (encodings != null) {
                for (String encoding : encodings) {
                    if (StringDecryptKt.decrypt(new byte[]{}, 253).equalsIgnoreCase(encoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }
            InputStream source;
            if (isGzip) {
                gzipStream = new GZIPInputStream(byteStream);
                source = gzipStream;
            } else {
                source = byteStream;
            }
            streamReader = new InputStreamReader(source, responseCharset);
            // The 8 only sizes the reader's internal buffer; lines of any length are still read
            // whole.
            bufferedReader = new BufferedReader(streamReader, 8);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            CloseUtils.closeQuietly(bufferedReader);
            CloseUtils.closeQuietly(streamReader);
            CloseUtils.closeQuietly(gzipStream);
            CloseUtils.closeQuietly(byteStream);
        }
    }

    /**
     * Streams the body with progress reports, decompressing when the encoding header matches, and
     * returns true unless an IOException escapes. Closing the BufferedOutputStream in finally also
     * closes the caller's outputStream.
     */
    private static boolean writeBodyToStream(Response response, OutputStream outputStream, long maxLength,
            AdHttpResponseListener listener) throws IOException {
        InputStream byteStream = null;
        InputStream gzipStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(listener);
            byteStream = response.body().byteStream();
            List<String> encodings = response.headers(StringDecoder.decode(new byte[]{}, 127));
            long contentLength = getContentLength(response);
            boolean isGzip = false;
            if (encodings != null) {
                for (String encoding : encodings) {
                    if (StringDecryptKt.decrypt(new byte[]{}, 218).equalsIgnoreCase(encoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }
            InputStream source;
            if (isGzip) {
                gzipStream = new GZIPInputStream(byteStream);
                source = gzipStream;
            } else {
                source = byteStream;
            }
            bufferedInputStream = new BufferedInputStream(source);
            byte[] buffer = new byte[1024];
            long readBytes = 0L;
            // A positive limit only reads up to it and reports progress; a negative one
            // copies the whole body to the output stream until the listener asks to stop.
            if (maxLength > 0L) {
                // Bytes are counted but written nowhere, and the limit is checked only after each
                // read of up to 1024 bytes. With maxLength 1500, two full reads reach 2048 before
                // the loop stops. A limit of 0 skips both branches and reads nothing.
                do {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    readBytes += (long) read;
                    AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, contentLength);
                } while (readBytes <= maxLength);
            } else if (maxLength < 0L) {
                if (outputStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    readBytes += (long) read;
                    // A true return from the listener stops the copy early; bytes already written
                    // are still flushed below.
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            }
            return true;
        } finally {
            CloseUtils.closeQuietly(bufferedInputStream);
            CloseUtils.closeQuietly(bufferedOutputStream);
            CloseUtils.closeQuietly(gzipStream);
            CloseUtils.closeQuietly(byteStream);
        }
    }
}
