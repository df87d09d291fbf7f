package app.activityresult.fragment;

import androidx.annotation.NonNull;

import com.codec.text.StringDecoder;

import java.util.Queue;

import app.activityresult.component.ComponentIndex;
import app.activityresult.component.ComponentInfo;
import app.activityresult.logging.RouteLogger;
import app.crypto.text.StringDecryptKt;

public class TaskDispatcher {

    public static void dispatchStart(ImageRequest request, FragmentConfig.Callback callback) {
        RouteLogger.getInstance().log(StringDecryptKt.decryptString(new byte[]{}, 229), request.getRequestTag());
        dispatchNext(ModuleRegistry.createSortedQueue(), request, callback);
    }

    public static void dispatch(Queue<FragmentConfig> queue, ImageRequest request, FragmentConfig.Callback callback) {
        dispatchNext(queue, request, callback);
    }

    public static void dispatchNext(@NonNull final Queue<FragmentConfig> queue,
                                    final ImageRequest request,
                                    final FragmentConfig.Callback callback) {
        FragmentConfig module = queue.poll();
        if (module == null) {
            RouteLogger.getInstance().log(StringDecryptKt.decryptString(new byte[]{}, 120), request.getRequestTag());
            callback.onComplete();
            return;
        }

        ComponentInfo component = ComponentIndex.getComponents().get(module.getClass());

        RouteLogger.getInstance().log(StringDecoder.decode(new byte[]{}, 184),
                module.getClass().getSimpleName(), request.getRequestTag(), component.isAutoRegistered(), component.getOrder());
        request.callback = new FragmentConfig.Callback() {
            @Override
            public void onComplete() {
                TaskDispatcher.dispatch(queue, request, callback);
            }
        };
        module.load(request);
    }

    public static void dispatchComponent(ImageRequest request, ComponentInfo component, FragmentConfig.Callback callback) {
        RouteLogger.getInstance().log(StringDecoder.decode(new byte[]{}, 217), request.getRequestTag());
        dispatchNext(ModuleRegistry.createQueueFor(component), request, callback);
    }
}
