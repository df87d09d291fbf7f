// Stand-in for OkHttp's logging interceptor under the renamed package the code imports (nettrace; no registry
// serves it under this name): at BASIC or BODY it writes each request line and the answer's status to the sink.
package nettrace.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TrafficInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public interface Sink {
        void log(String message);
    }

    private final Sink sink;
    private volatile Level level = Level.NONE;

    public TrafficInterceptor(Sink sink) {
        this.sink = sink;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        sink.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        sink.log("<-- " + response.code() + " " + request.url());
        return response;
    }
}
