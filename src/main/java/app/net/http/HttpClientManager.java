/*
 * Wraps one shared OkHttpClient, built once with timeouts from RequestConfig and connecting
 * directly without any proxy, and offers GET and POST helpers in blocking and callback styles.
 * Blocking methods run the call on the caller's thread and return an HttpResponse holding the
 * status code, the status message, and either the body text or the body bytes; if an exception
 * occurs, whatever fields were not yet set stay unset. Callback methods enqueue on OkHttp's
 * dispatcher and report to a ResponseCallback, using errorCode as the code when the transport
 * fails. Query strings come from buildUrl, and the tag given to asynchronous requests lets
 * cancelByTag find and cancel them later.
 */
package app.net.http;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class HttpClientManager {
    /**
     * Written as the code by each of the four onFailure handlers here; it is public and not final,
     * so reassigning it changes what later failures report.
     */
    public static int errorCode = -1;
    /**
     * Created by the first getInstance call and never reset here, so every caller shares one
     * client, connection pool and dispatcher queue.
     */
    private static HttpClientManager instance;
    private static String TAG = "HttpClientManager";
    private OkHttpClient client;
    /**
     * Read only while the constructor builds the client; its three timeouts are treated as
     * seconds.
     */
    private RequestConfig config;

    /**
     * Guards only the creation step in getInstance.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Any exception thrown while building is swallowed, in which case client is left null.
     */
    private HttpClientManager() {
        try {
            this.config = new RequestConfig();
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(this.config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(this.config.writeTimeout, TimeUnit.SECONDS);
            // Proxy.NO_PROXY makes every connection go direct, ignoring any system proxy settings.
            builder.proxy(Proxy.NO_PROXY);
            this.client = builder.build();
        } catch (Exception ignored) {
        }
    }


    /**
     * The outer null check skips locking once instance exists; the inner check stops two threads
     * that both saw null from each building a client.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * Logs the url and body, then enqueues a POST tagged with tag so cancelByTag can match it. The
     * callbacks run on an OkHttp worker thread, not the caller's. With a null responseCallback the
     * request still runs but its outcome is dropped. An exception while building the request, such
     * as an unparsable url, is swallowed and the callback is never called.
     */
    private void enqueuePost(final String url, final RequestBody body, final HttpRequestManager.ResponseCallback responseCallback, String tag) {
        LogUtil.logDebug(TAG, StringDecryptKt.decrypt(new byte[]{}, 190) + url + StringDecryptKt.decrypt(new byte[]{}, 203) + body.toString());
        try {
            final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
            // One result object per request, filled by whichever of onFailure or onResponse OkHttp
            // invokes.
            final HttpResponse result = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 137) + e.toString());
                    if (responseCallback != null) {
                        // On transport failure, including a call cancelled by cancelByTag, the
                        // code is errorCode and the content is the exception message, which may be
                        // null.
                        result.setCode(HttpClientManager.errorCode);
                        result.setContent(e.getMessage());
                        responseCallback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecoder.decode(new byte[]{}, 186) + response.toString());
                    if (responseCallback != null) {
                        result.setCode(response.code());
                        result.setContent(response.message());
                        // The whole body is read into memory as text and handed to setUrl, while
                        // setContent above receives the status message; string() also closes the
                        // body.
                        result.setUrl(response.body().string());
                        responseCallback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static String getTag() {
        return TAG;
    }

    // Appends the query parameters to the url
    private String buildUrl(String url, Map<String, String> params) {
        // Both a null and an empty map return the url unchanged, since the loop below never runs.
        if (params == null) {
            return url;
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the first entry, and only when the url lacks the string tested here, gets the
            // separator from this branch; every other entry uses the one at 113. With two entries
            // the result is url, separator, key1, pair separator, value1, separator, key2, pair
            // separator, value2. Keys and values are appended as given without URL encoding, and
            // map iteration order decides which entry comes first.
            if (isFirst && !url.contains(StringDecoder.decode(new byte[]{}, 179))) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 35));
                stringBuilder.append(entry.getKey());
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 10));
                stringBuilder.append(entry.getValue());
                isFirst = false;
                continue;
            }
            stringBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 242));
            stringBuilder.append(entry.getKey());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, 139));
            stringBuilder.append(entry.getValue());

        }
        return stringBuilder.toString();
    }

    /**
     * A null or empty tag cancels nothing. Both running and queued calls of the shared dispatcher
     * are checked; the blocking methods here set no tag, so a tag string never matches them. Each
     * cancelled asynchronous call reaches its onFailure handler.
     */
    public void cancelByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (Call call : this.client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 155) + tag);
                }
            }
            for (Call call2 : this.client.dispatcher().queuedCalls()) {
                if (tag.equals(call2.request().tag())) {
                    call2.cancel();
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 159) + tag);
                }
            }
        }
    }

    /**
     * Builds the query string with buildUrl, attaches headers, and enqueues a tagged GET whose
     * results are reported the same way as in enqueuePost. Any exception while building, including
     * an unsupported charset name for the header encoding, is printed and the callback is never
     * called.
     */
    public void enqueueGet(String url, Map<String, String> parames, Map<String, String> headers, final HttpRequestManager.ResponseCallback responseCallback, String tag) {
        try {
            Request.Builder builder = new Request.Builder().url(buildUrl(url, parames)).tag(tag).get();

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Each header value is URL-encoded with the charset named by the decoded
                    // string; header() replaces any earlier header of the same name.
                    builder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 172)));
                }
            }

            final Request request = builder.build();
            final HttpResponse result = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 174) + e.toString());
                    if (responseCallback != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setContent(e.getMessage());
                        responseCallback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecoder.decode(new byte[]{}, 63) + response.toString());
                    if (responseCallback != null) {
                        result.setCode(response.code());
                        result.setContent(response.message());
                        result.setUrl(response.body().string());
                        responseCallback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null params, so the url is requested exactly as given.
     */
    public HttpResponse getSync(String url) {
        return getSyncWithParams(url, null);
    }

    public void postAsync(String url, String json, HttpRequestManager.ResponseCallback responseCallback, String tag) {
        enqueuePost(url, RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 148)), json), responseCallback, tag);
    }

    /**
     * Blocks the calling thread until the response arrives, so on Android it cannot run on the
     * main thread. HTTP error statuses are not exceptions and come back with their real code. The
     * request is built outside the try, so an invalid url throws to the caller.
     */
    public HttpResponse getSyncWithParams(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(buildUrl(url, params)).get().build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setContent(response.message());
            // The body text goes to setUrl here too, as in the asynchronous handlers.
            result.setUrl(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps the bytes with the decoded media type and delegates to postBodyBytes, so the result
     * carries the response as bytes rather than text.
     */
    public HttpResponse postBytes(String url, byte[] body) {
        return postBodyBytes(url, RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 68)), body));
    }

    /**
     * Same flow as getSyncWithParams, except the body is read as raw bytes into setBody, suited to
     * binary content held fully in memory.
     */
    public HttpResponse getBytes(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(buildUrl(url, params)).get().build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setContent(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Common blocking POST path for postFormSync, postStringSync, postBytesSync and postTextSync.
     * Exceptions go to logDebugTrace instead of being printed, and building the request stays
     * outside the try, so an invalid url throws to the caller.
     */
    public HttpResponse postSync(String url, RequestBody requestBody) {
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 202) + url + StringDecryptKt.decrypt(new byte[]{}, 37) + requestBody.toString());
        Request request = new Request.Builder().url(url).post(requestBody).build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setContent(response.message());
            result.setUrl(response.body().string());
        } catch (Exception e) {
            LogUtil.logDebugTrace(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * A null map is treated as empty and posts an empty form.
     */
    public HttpResponse postFormSync(String url, Map<String, String> paramsMap) {
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> para : paramsMap.entrySet()) {
            String key = para.getKey();
            String value = para.getValue();

            // Entries with a null or empty key or value are dropped; for example name=x together
            // with id="" posts only name=x.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        return postSync(url, builder.build());
    }

    public HttpResponse postStringSync(String url, String body) {
        // Sends the string under the media type produced by this decrypt call and returns the text
        // result of postSync.
        return postSync(url, RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 44)), body));
    }

    public HttpResponse postBytesSync(String url, byte[] body) {
        // Sends the raw bytes through postSync, so, unlike postBytes, the response comes back as
        // text through setUrl.
        return postSync(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 181)), body));
    }

    /**
     * Like enqueueGet but sends no headers; building errors are printed and the callback is never
     * called.
     */
    public void getAsync(String url, Map<String, String> parames, final HttpRequestManager.ResponseCallback responseCallback, String tag) {
        try {
            Request request = new Request.Builder().url(buildUrl(url, parames)).tag(tag).get().build();
            final HttpResponse result = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 32) + e.toString());
                    if (responseCallback != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setContent(e.getMessage());
                        responseCallback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 244) + response.toString());
                    if (responseCallback != null) {
                        result.setCode(response.code());
                        result.setContent(response.message());
                        result.setUrl(response.body().string());
                        responseCallback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postTextAsync(String url, String textBody, HttpRequestManager.ResponseCallback responseCallback, String tag) {
        // Enqueues the text through enqueuePost with the media type produced by this decode call.
        enqueuePost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 25)), textBody), responseCallback, tag);
    }

    public HttpResponse postTextSync(String url, String textBody) {
        // Blocking counterpart of postTextAsync, returning the text result of postSync.
        return postSync(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 42)), textBody));
    }

    /**
     * Tagged asynchronous GET whose success handler stores the response as bytes through setBody
     * instead of text.
     */
    public void getBytesAsync(String url, Map<String, String> parames, final HttpRequestManager.ResponseCallback responseCallback, String tag) {
        try {
            Request request = new Request.Builder().url(buildUrl(url, parames)).tag(tag).get().build();
            final HttpResponse result = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 138) + e.toString());
                    if (responseCallback != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setContent(e.getMessage());
                        responseCallback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logDebug(HttpClientManager.TAG, StringDecryptKt.decrypt(new byte[]{}, 175) + response.toString());
                    if (responseCallback != null) {
                        result.setCode(response.code());
                        result.setContent(response.message());
                        result.setBody(response.body().bytes());
                        responseCallback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null params, so the url is requested exactly as given.
     */
    public HttpResponse getBytesSync(String url) {
        return getBytes(url, null);
    }

    //result body byte
    public HttpResponse postBodyBytes(String url, RequestBody body) {
        // Logs the url and body, then executes the POST on the calling thread; exceptions go to
        // logDebugTrace and leave unset fields unset.
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 239) + url + StringDecryptKt.decrypt(new byte[]{}, 11) + body.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setContent(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            LogUtil.logDebugTrace(TAG, e.getMessage());
        }
        return result;
    }
}
