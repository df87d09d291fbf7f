package app.activityresult.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.encoded.strings.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.text.StringDecryptKt;
import app.activityresult.AppSupport;
import app.routing.core.util.ActivityHolder;
import app.routing.core.util.AdTracker;
import app.routing.core.util.RouteLogger;

public class RouteManager {
    public static final Map<String, FragmentRequest> routes
            = new ConcurrentHashMap<>();
    public final NetworkUtil dispatcher;
    @NonNull
    public ImageRequest request;
    public final RequestOptions callback;
    public final Map<String, ImageRequest> requests
            = new ConcurrentHashMap<>();
    public final Map<String, String> results
            = new ConcurrentHashMap<>();

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source,
                                   @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY
                    && getRoutes().containsKey(request.getRequestTag())) {
                RouteLogger.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 216), request.getRequestTag());
                dispatchRequest(request, StringDecoder.decode(new byte[]{}, 197));
            }
        }
    };

    // The decoded values are discarded.
    static {
        StringDecoder.decode(new byte[]{}, 164);
        StringDecryptKt.decryptString(new byte[]{}, 238);
        StringDecoder.decode(new byte[]{}, 64);
        StringDecoder.decode(new byte[]{}, 151);
        StringDecryptKt.decryptString(new byte[]{}, 251);
        StringDecryptKt.decryptString(new byte[]{}, 51);
        StringDecryptKt.decryptString(new byte[]{}, 39);
        StringDecoder.decode(new byte[]{}, 78);
    }

    public RouteManager(@NonNull ImageRequest fragmentRequest,
                        @NonNull Collection<ImageRequest> requestList,
                        @NonNull FragmentRequest dummyRequest,
                        RequestOptions requestOptions) {
        routes.put(fragmentRequest.getRequestTag(), dummyRequest);
        this.dispatcher = (NetworkUtil) AppSupport.forClass(NetworkUtil.class)
                .get();
        this.request = fragmentRequest;
        this.callback = requestOptions;

        for (ImageRequest imageRequest : requestList) {
            routes.put(imageRequest.getRequestTag(), dummyRequest);
            this.requests.put(imageRequest.getRequestTag(), imageRequest);
        }
        if (fragmentRequest.lifecycle != null) {
            ActivityHolder.post(() -> this.registerObserver(fragmentRequest));
        }
    }

    public synchronized static void setResult(String fragmentRequest,
                                              String requestOptions) {
        final Map<String, FragmentRequest> map = routes;
        FragmentRequest dummyRequest = map.get(fragmentRequest);
        if (dummyRequest != null) {
            if (StringDecoder.decode(new byte[]{}, 68).equals(requestOptions)) {
                RouteLogger.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 251), fragmentRequest);
            }
            dummyRequest.delegate.results.put(fragmentRequest, requestOptions);
            dummyRequest.delegate.onRouteResult(dummyRequest.delegate
                    .requests.get(fragmentRequest), requestOptions);
            map.remove(fragmentRequest);
            RouteLogger.getInstance().info( StringDecoder.decode(new byte[]{}, 17), fragmentRequest, requestOptions);
        }
    }

    public synchronized static void dispatchRequest(ImageRequest fragmentRequest,
                                                    String requestOptions) {
        if (fragmentRequest == null) return;
        String keyCode = fragmentRequest.getRequestTag();
        FragmentRequest dummyRequest = findRoute(keyCode);
        if (dummyRequest != null) {
            if (dummyRequest.delegate.request.getRequestTag().equals(keyCode)) {
                if (dummyRequest.delegate.requests.size() > 1) {
                    RouteLogger.getInstance().warn( StringDecoder.decode(new byte[]{}, 198), keyCode);
                }
                for (String key : dummyRequest.delegate.requests.keySet()) {
                    if (!dummyRequest.delegate.results.containsKey(key)) {
                        setResult(key, requestOptions);
                    }
                }
            } else {
                setResult(keyCode, requestOptions);
            }
            if (dummyRequest.delegate.results.size() == dummyRequest.delegate.requests.size()) {
                finishRoute(dummyRequest);
            }
        }
    }

    private void registerObserver(final ImageRequest imageRequest) {
        imageRequest.lifecycle.addObserver(lifecycleObserver);
    }

    public static Map getRoutes() {
        return routes;
    }

    public synchronized static void finishRoute(@NonNull FragmentRequest dummyRequest) {
        RouteLogger.getInstance().info( StringDecryptKt.decryptString(new byte[]{}, 15), dummyRequest.delegate.request.getRequestTag(), dummyRequest.delegate.request.getUri(), dummyRequest.delegate.results.toString());
        routes.remove(dummyRequest.delegate.request.getRequestTag());
        if (dummyRequest.delegate.callback != null) {
            dummyRequest.delegate.callback.onFinished(dummyRequest);
        }
        if (dummyRequest.delegate.request.lifecycle != null) {
            ActivityHolder.post(() ->
                    dummyRequest.delegate.request.lifecycle
                            .removeObserver(dummyRequest.delegate.lifecycleObserver));
        }
        RouteLogger.getInstance().info(StringDecryptKt.decryptString(new byte[]{}, 249));
    }

    @Nullable
    public static FragmentRequest findRoute(@Nullable String keyCode) {
        if (AdTracker.isEmpty(keyCode)) {
            return null;
        } else {
            return routes.get(keyCode);
        }
    }

    public final synchronized void onRouteResult(ImageRequest imageRequest, String result) {
        if (dispatcher != null && imageRequest != null) {
            // Result state handed to the dispatcher: 0 by default, 1 or 2 for the matched results.
            int state = 0;
            if (StringDecoder.decode(new byte[]{-48, -65, -55, -101, -11, -92, -61, 6, 66}, 159).equals(result)) {
                state = 1;
            } else if (StringDecryptKt.decryptString(new byte[]{}, 25).equals(result)
                    || StringDecoder.decode(new byte[]{}, 247).equals(result)) {
                state = 2;
            }
            dispatcher.dispatch(imageRequest, state);
        }
    }
}
