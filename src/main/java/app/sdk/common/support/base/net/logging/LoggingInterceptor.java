/*
 * Adds the builder's fixed headers to each request and, when enabled with a level above NONE, logs
 * the request before and the response after it goes down the OkHttp chain. BASIC logs the method
 * and url, or the code, url and elapsed milliseconds; HEADERS adds headers; BODY adds bodies. Both
 * lines go to the builder's EventCollector under its log type and tag. The interceptor keeps the
 * builder itself, so setters called after build() still change it.
 */
package app.sdk.common.support.base.net.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** OkHttp interceptor that logs each request and response (line, optionally headers and body) and adds headers. */
public class LoggingInterceptor implements Interceptor {
    private final Builder b;

    private LoggingInterceptor(Builder builder) {
        this.b = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Headers are added before the logging check, so they are sent even with logging off;
        // header() replaces any existing value of that name.
        if (!b.headers.isEmpty()) {
            Request.Builder rb = request.newBuilder();
            for (Map.Entry<String, String> e : b.headers.entrySet()) rb.header(e.getKey(), e.getValue());
            request = rb.build();
        }
        if (!b.enabled || b.level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder req = new StringBuilder(request.method()).append(' ').append(request.url());
        if (b.level == Level.HEADERS || b.level == Level.BODY) req.append('\n').append(request.headers());
        if (b.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            req.append('\n').append(buffer.readUtf8());
        }
        b.logger.log(b.logType, b.requestTag, req.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The time spans the rest of the chain, network included; for example, 2,500,000 ns gives
        // 2 ms, because integer division truncates.
        long ms = (System.nanoTime() - start) / 1_000_000L;
        StringBuilder res = new StringBuilder().append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(ms).append("ms)");
        if (b.level == Level.HEADERS || b.level == Level.BODY) res.append('\n').append(response.headers());
        // peekBody copies at most 1 MiB (1 << 20 bytes) without consuming the body, so the caller
        // can still read all of it.
        if (b.level == Level.BODY && response.body() != null) res.append('\n').append(response.peekBody(1 << 20).string());
        b.logger.log(b.logType, b.responseTag, res.toString());
        return response;
    }

    public static class Builder {
        private boolean enabled;
        private Level level = Level.BASIC;
        private int logType = android.util.Log.INFO;
        private EventCollector logger = new EventCollector();
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder enabled(boolean enabled) { this.enabled = enabled; return this; }
        public Builder level(Level level) { this.level = level; return this; }
        public Builder logType(int type) { this.logType = type; return this; }
        public Builder logger(EventCollector logger) { this.logger = logger; return this; }
        public Builder requestTag(String tag) { this.requestTag = tag; return this; }
        public Builder responseTag(String tag) { this.responseTag = tag; return this; }
        public Builder addHeader(String name, String value) { headers.put(name, value); return this; }
        public LoggingInterceptor build() { return new LoggingInterceptor(this); }
    }
}
