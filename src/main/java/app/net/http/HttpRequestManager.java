/*
 * Sends GET and POST requests through the shared HttpClientManager singleton and returns
 * HttpResponse objects. The POST variants wrap their payload in an OkHttp RequestBody with a
 * decoded media type and pass it to doRequest, which logs the url and body before a blocking
 * postSync call; postForm calls postSync directly instead. The async variants either run the
 * matching blocking method on TaskExecutor and deliver its result through MainThreadRunner, or
 * delegate to the client manager's own async calls. The RequestConfig each instance holds is read
 * here only by buildHeaders and getConfig.
 */
package app.net.http;

import android.text.TextUtils;
import android.util.Log;

import com.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.crypto.text.StringDecryptKt;
import app.task.executor.TaskExecutor;
import app.util.MainThreadRunner;

import org.json.JSONObject;

public class HttpRequestManager {

    /**
     * The no-argument constructor creates a fresh RequestConfig, while the other stores the
     * caller's object by reference, so later changes the caller makes to it show up in
     * buildHeaders.
     */
    private RequestConfig config;
    private OkHttpClient client;

    public HttpRequestManager(RequestConfig config) {
        this.config = config;
        init();
    }

    public HttpRequestManager() {
        config = new RequestConfig();
        init();
    }

    /**
     * Calls getInstance only for its side effect; the returned manager is discarded and the client
     * field is left unassigned.
     */
    private void init() {
        HttpClientManager.getInstance();
    }

    private HttpResponse doRequest(String url, RequestBody body) {
        // The log line is two decoded fragments plus the url and body.toString(), so body must be
        // non-null or this throws before any request is made.
        final String message = StringDecoder.decode(new byte[]{}, 254) + url
                + StringDecoder.decode(new byte[]{}, 196) + body.toString();
        Log.i(StringDecryptKt.decrypt(new byte[]{}, 129), message);
        HttpClientManager instance = HttpClientManager.getInstance();
        HttpResponse httpResponse = instance.postSync(
                url,
                body
        );
        return httpResponse;
    }

    // ==================== GET 请求 ====================

    public static String buildUrl(String baseUrl, Map<String, String> params) {
        // A null map returns baseUrl unchanged, and an empty map gives the same result because the
        // loop never runs; keys and values are appended in the map's iteration order without URL
        // encoding.
        if (params == null) return baseUrl;

        StringBuilder url = new StringBuilder(baseUrl);
        // isFirst only turns false inside the separator branch, so when baseUrl already contains
        // the separator it stays true and the same failing contains check repeats for every entry,
        // each of which then takes the joining-fragment path.
        boolean isFirst = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirst) {
                String separator = StringDecoder.decode(new byte[]{}, 172);
                if (!baseUrl.contains(separator)) {
                    url.append(separator).append(entry.getKey())
                            .append(StringDecryptKt.decrypt(new byte[]{}, 92)).append(entry.getValue());
                    isFirst = false;
                    continue;
                }
            }
            url.append(StringDecryptKt.decrypt(new byte[]{}, 17)).append(entry.getKey())
                    .append(StringDecoder.decode(new byte[]{}, 254)).append(entry.getValue());
        }
        return url.toString();
    }

    public HttpResponse get(String url) {
        // getSync turns any exception into a default HttpResponse rather than throwing.
        return getSync(url, null);
    }

    // ==================== POST 请求 ====================

    public HttpResponse postMapAsJson(String url, Map<String, String> body) {
        // org.json serializes the map, so every value is sent as a JSON string field through
        // postJson.
        return postJson(url, new JSONObject(body).toString());
    }

    public HttpResponse postForm(String url, Map<String, String> body) {

        // A null map is treated as empty, so the form is posted with no fields.
        if (body == null) {
            body = new HashMap<>();
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> item : body.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            // Entries with a null or empty key or value are dropped; for example {a=1, b=""} sends
            // only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }

        // Goes straight to postSync, so unlike the other POST methods this request is not logged
        // by doRequest.
        return HttpClientManager.getInstance().postSync(url, builder.build());
    }

    public HttpResponse postString(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 144)), body);
        return doRequest(url, requestBody);
    }

    public HttpResponse postBytes(String url, String body) {
        // getBytes() uses the platform default charset and needs a non-null body.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 241)), body.getBytes());
        return doRequest(url, requestBody);
    }

    public HttpResponse postJson(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 47)), json);
        return doRequest(url, body);
    }

    // ==================== header 构建 ====================

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Config headers are added first, in the map's iteration order, and then one fixed decoded
        // header is appended; Headers.Builder.add keeps duplicates, so a config entry with the
        // same name produces two values.
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        builder.add(
                StringDecryptKt.decrypt(new byte[]{}, 192),
                StringDecryptKt.decrypt(new byte[]{}, 204)
        );
        return builder.build();
    }

    public RequestConfig getConfig() {
        return config;
    }

    // ==================== 请求结果回调 ====================

    public interface ResponseCallback {
        /**
         * Invoked with the finished result; every caller in this class checks the callback for
         * null first.
         */
        void onRequestFinish(HttpResponse response);
    }

    // ==================== 同步请求方法 ====================

    public HttpResponse getSync(String url, Map<String, String> params) {

        try {
            // Any exception is swallowed and replaced by a new HttpResponse, whose defaults are
            // code 500 and empty content, so a local failure reads like a server error.
            return HttpClientManager.getInstance().getSyncWithParams(url, params);
        } catch (Exception e) {
            return new HttpResponse();
        }
    }

    // ==================== 异步请求方法 ====================

    public void getAsync(String url, Map<String, String> params, final ResponseCallback callback) {
        // The params are folded into the url by buildUrl, and the manager then receives null
        // params.
        getAsync(buildUrl(url, params), callback);
    }

    public void getAsync(String url, final ResponseCallback callback) {
        // The wrapper adds only the null check on callback; which thread it runs on depends on
        // HttpClientManager.getAsync.
        HttpClientManager.getInstance().getAsync(url, null, new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse response) {
                if (callback != null) {
                    callback.onRequestFinish(response);
                }
            }
        }, "");
    }

    public void postFormAsync(final String url, final Map<String, String> body, final ResponseCallback callback) {
        // The blocking postForm runs on the executor, and its result is handed to MainThreadRunner
        // so the callback is invoked there rather than on the worker thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, body);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postMapAsJsonAsync(final String url, final Map<String, String> body, final ResponseCallback callback) {
        // Same two-step pattern as postFormAsync; the JSON serialization also happens on the
        // worker thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postMapAsJson(url, body);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postJsonAsync(final String url, final String json, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJson(url, json);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postAsync(String str, String str2, final ResponseCallback responseCallback) {
        // Both strings are passed unchanged to HttpClientManager.postAsync, together with a
        // null-guarding wrapper and an empty trailing string.
        HttpClientManager.getInstance().postAsync(str, str2, new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse httpResponse) {
                if (responseCallback != null) {
                    responseCallback.onRequestFinish(httpResponse);
                }
            }
        }, "");
    }

}
