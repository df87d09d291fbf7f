// Stand-in for Retrofit under the renamed package the code imports (rest; no registry serves it under this name).
// It wraps the real retrofit2.Retrofit for its call adapters and converters, and builds each call of a service
// declared with the renamed library's annotations (oO0OooOo.o00oO00O: POST path, query parameters), which the real
// Retrofit does not read.
package rest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oO0OooOo.o00oO00O.oOOOO0o_2;
import oO0OooOo.o00oO00O.oOooO00o;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiRetrofit {
    private final Retrofit retrofit;
    private final OkHttpClient client;

    private ApiRetrofit(Retrofit retrofit, OkHttpClient client) {
        this.retrofit = retrofit;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            return invoke(method, args);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object invoke(Method method, Object[] args) {
        oOOOO0o_2 post = method.getAnnotation(oOOOO0o_2.class);
        if (post == null) throw new IllegalArgumentException("No request annotation on " + method);
        HttpUrl.Builder url = retrofit.baseUrl().resolve(post.value()).newBuilder();
        Annotation[][] params = method.getParameterAnnotations();
        for (int i = 0; i < params.length; i++) {
            for (Annotation a : params[i]) {
                if (a instanceof oOooO00o && args[i] != null) url.addQueryParameter(((oOooO00o) a).value(), args[i].toString());
            }
        }
        Request request = new Request.Builder().url(url.build()).post(RequestBody.create(new byte[0], null)).build();
        CallAdapter adapter = retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(adapter.responseType(), method.getAnnotations());
        return adapter.adapt(new HttpCall(client, request, converter));
    }

    /** One request made through OkHttp, its body read by the service's converter. */
    private static final class HttpCall implements Call<Object> {
        private final OkHttpClient client;
        private final Request request;
        private final Converter<ResponseBody, ?> converter;
        private final okhttp3.Call raw;

        HttpCall(OkHttpClient client, Request request, Converter<ResponseBody, ?> converter) {
            this.client = client;
            this.request = request;
            this.converter = converter;
            this.raw = client.newCall(request);
        }

        private Response<Object> parse(okhttp3.Response response) throws IOException {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) return Response.error(body, response);
            return Response.success(converter.convert(body), response);
        }

        @Override
        public Response<Object> execute() throws IOException {
            return parse(raw.execute());
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            raw.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    callback.onFailure(HttpCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    Response<Object> parsed;
                    try {
                        parsed = parse(response);
                    } catch (Throwable t) {
                        callback.onFailure(HttpCall.this, t);
                        return;
                    }
                    callback.onResponse(HttpCall.this, parsed);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return raw.isExecuted();
        }

        @Override
        public void cancel() {
            raw.cancel();
        }

        @Override
        public boolean isCanceled() {
            return raw.isCanceled();
        }

        @Override
        public Call<Object> clone() {
            return new HttpCall(client, request, converter);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            return raw.timeout();
        }
    }

    public static final class RetrofitBuilder {
        private final Retrofit.Builder builder = new Retrofit.Builder();
        private OkHttpClient client = new OkHttpClient();

        public RetrofitBuilder client(OkHttpClient client) {
            this.client = client;
            builder.client(client);
            return this;
        }

        public RetrofitBuilder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public ApiRetrofit build() {
            return new ApiRetrofit(builder.build(), client);
        }
    }
}
