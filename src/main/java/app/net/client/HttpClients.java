package app.net.client;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.support.strings.StringDecoder.decode;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.log.AppLogger;
import app.sdk.common.support.base.net.logging.EventCollector;
import app.sdk.common.support.base.net.logging.Level;
import app.sdk.common.support.base.net.logging.LoggingInterceptor;
import app.battery.receiver.NetworkUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import serialization.json.shared.JsonProvider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http 客户端工具
 */
public final class HttpClients {

    private HttpClients() {
    }

    public static boolean loggingEnabled;

    public static final int MAX_ATTEMPTS = 12;

    private static OkHttpClient[] clientCache = new OkHttpClient[4];

    private static ClientListener listener;

    private static TransformerHook transformer ;

    private static final TransformerHook identityTransformer = new TransformerHook() {
        @Override
        public CallAdapter.Factory transformRequest(CallAdapter.Factory model) {
            return model;
        }

        @Override
        public Converter.Factory transformResponse(Converter.Factory payload) {
            return payload;
        }
    };

    private static Context appContext;

    // Interceptor used for offline responses
    private static final Interceptor offlineInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            // re-write a response header only when the network is unavailable
            if (NetworkUtil.isConnected(getContext())) {
                return response;
            }

            long maxAge = 60 * 60 * 24 * 28;
            return response.newBuilder()
                    .header(decryptString(new byte[]{}, 42), decode(new byte[]{}, 232) + maxAge)
                    .build();
        }
    };

    public static final String PRESET_TEXT = decryptString(new byte[]{}, 243);

    // App custom header interceptor
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(
            decryptString(new byte[]{}, 92) + Build.VERSION.SDK_INT
                    + decryptString(new byte[]{}, 193));

    public static OkHttpClient getClient(boolean followRedirect, boolean cacheEnabled) {
        int idx = selectClientIndex(followRedirect, cacheEnabled);
        OkHttpClient client = clientCache[idx];
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {

                        }
                    });
            builder.addInterceptor(headerInterceptor);
            if (cacheEnabled) {
                // 设置拦截器
                builder.addInterceptor(offlineInterceptor);
            }

            File cacheDirectory = new File(getContext().getCacheDir(), decode(new byte[]{}, 148));
            builder.cache(new Cache(cacheDirectory, 10 * 1024 * 1024));

            if (listener != null) {
                listener.customizeBuilder(builder);
            }
            if (loggingEnabled) {
                AppLogger.log(decryptString(new byte[]{}, 184));
                LoggingInterceptor interceptor = new LoggingInterceptor
                        .Builder()
                        .enabled(true)
                        .level(Level.BASIC)
                        .logType(Log.INFO)
                        .logger(new EventCollector())
                        .requestTag(decode(new byte[]{}, 92))
                        .responseTag(decode(new byte[]{}, 179))
                        .addHeader(decode(new byte[]{}, 56), decode(new byte[]{}, 36))
                        .build();
                builder.addInterceptor(interceptor);
            } else {
                AppLogger.log(decode(new byte[]{}, 184));
            }

            if (!followRedirect) {
                builder.followRedirects(false).followSslRedirects(false);
            }

            builder.connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            client = builder.build();
            clientCache[idx] = client;
        }
        return client;
    }

    public static void setTransformer(TransformerHook transformer) {
        HttpClients.transformer = transformer;
    }

    public static void setHeaderValue(String value) {
        headerInterceptor.updateHeaderValue(value);
    }

    public static void init(Context context) {
        if(appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setListener(ClientListener listener) {
        HttpClients.listener = listener;
    }

    public static <S> S createService(Class<S> clazz, String baseUrl, boolean followRedirect, boolean cacheEnabled) {
        String __baseUrl = baseUrl == null ? "" :
                baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() -1) != '/' ?
                        baseUrl + decryptString(new byte[]{}, 42) :
                        baseUrl;
        TransformerHook __transformer = HttpClients.transformer == null ? identityTransformer : HttpClients.transformer;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(__baseUrl)
                .addConverterFactory(__transformer.transformResponse(GsonConverterFactory.create(JsonProvider.get())))
                .addCallAdapterFactory(__transformer.transformRequest(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())))
                .client(getClient(followRedirect, cacheEnabled));
        if(listener != null) {
            listener.onCreateService(clazz, builder);
        }
        return builder.build().create(clazz);
    }

    public static Context getContext() {
        return appContext;
    }

    private static int selectClientIndex(boolean followRedirect, boolean cacheEnabled) {
        int idx;
        if(followRedirect) {
            idx = cacheEnabled ? 1 : 0;
        } else {
            idx = cacheEnabled ? 3 : 2;
        }
        return idx;
    }


    public static class HeaderInterceptor implements Interceptor {

        private String headerValue;
        private String prefix;

        private HeaderInterceptor(String prefix) {
            this.prefix = prefix;
            this.headerValue = prefix;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String value = headerValue;
            Request newRequest;
            if(!TextUtils.isEmpty(value)) {
                Request.Builder builder = request.newBuilder();
                builder.header(decode(new byte[]{}, 121), value);
                builder.method(request.method(), request.body());
                newRequest = builder.build();
            }else {
                newRequest = request;
            }
            return chain.proceed(newRequest);
        }

        public synchronized void updateHeaderValue(String value) {
            if(!TextUtils.isEmpty(value)){
                value = prefix + value;
            } else {
                value = prefix;
            }
            this.headerValue = value;
        }
    }


    public interface ClientListener {
        /**
         * okhttpclient builder callback , you can customize okhttpclient here.
         */
        void customizeBuilder(OkHttpClient.Builder builder);

        /**
         * service builder callback. you can customize the builder and some interface's result transform on this
         */
        void onCreateService(Class<?> clazz, Retrofit.Builder retrofitBuilder);
    }

    public interface TransformerHook {

        CallAdapter.Factory transformRequest(CallAdapter.Factory in);

        Converter.Factory transformResponse(Converter.Factory payload);
    }

}
