package app.activityresult.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.encoded.strings.StringDecoder;

import app.routing.core.component.ComponentInfo;
import app.routing.core.util.ActivityHolder;
import app.routing.core.util.RouteLogger;
import app.crypto.text.StringDecryptKt;

public class RouteNavigator {
    public static void navigate(ImageRequest request, ComponentInfo componentInfo,
                                FragmentRequest fragmentRequest, RequestOptions requestOptions) {
        RouteLogger.getInstance().info(StringDecryptKt.decryptString(new byte[]{}, 75), request.getRequestTag(), componentInfo.getName());
        int mode = componentInfo.getAction();
        // 1: activity, 2: fragment, 3: view, 4: asynchronous target
        switch (mode) {
            case 1:
                startActivity(request, componentInfo, fragmentRequest, requestOptions);
                break;
            case 2:
                bindFragment(request, componentInfo, fragmentRequest);
                break;
            case 3:
                bindView(request, componentInfo, fragmentRequest);
                break;
            case 4:
                navigateAsync(request, componentInfo, fragmentRequest, requestOptions);
                break;
        }
    }

    public static void bindView(ImageRequest request, ComponentInfo componentInfo, FragmentRequest fragmentRequest) {
        fragmentRequest.targetClass = componentInfo.getTargetClass();
        if (request.getExtras().getBoolean(StringDecryptKt.decryptString(new byte[]{}, 133), true)) {
            Object object = null;
            if (componentInfo.getLookup() != null) {
                object = componentInfo.getLookup().lookup(request.getContext());
            }
            if (object instanceof View) {
                fragmentRequest.view = (View) object;
                fragmentRequest.view.setTag(request.getExtras());
            }
        }
        RouteManager.dispatchRequest(request, StringDecoder.decode(new byte[]{}, 181));
    }

    public static void bindFragment(ImageRequest request, ComponentInfo componentInfo, FragmentRequest fragmentRequest) {
        fragmentRequest.targetClass = componentInfo.getTargetClass();
        if (request.getExtras().getBoolean(StringDecoder.decode(new byte[]{}, 92), true)) {
            Object object = null;
            if (componentInfo.getLookup() != null) {
                object = componentInfo.getLookup().lookup(null);
            }
            if (object instanceof Fragment) {
                fragmentRequest.fragment = (Fragment) object;
                fragmentRequest.fragment.setArguments(request.getExtras());
            }
        }
        RouteManager.dispatchRequest(request, StringDecryptKt.decryptString(new byte[]{}, 227));
    }

    public static void navigateAsync(ImageRequest request, ComponentInfo componentInfo,
                                     FragmentRequest fragmentRequest, RequestOptions requestOptions) {
        ReadyListener listener = componentInfo.getListener();
        if (listener == null) {
            if (componentInfo.getLookup() != null) {
                listener = (ReadyListener) componentInfo.getLookup().lookup(null);
            }
        }
        final ReadyListener readyListener = listener;
        if (readyListener != null) {
            ActivityHolder.execute(componentInfo.getHost(), () -> {
                if (componentInfo.isAsync()) {
                    RouteLogger.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 164), request.getRequestTag());
                }
                readyListener.onReady(request, fragmentRequest);
                if (!componentInfo.isAsync() || requestOptions == null) {
                    RouteManager.dispatchRequest(request, StringDecryptKt.decryptString(new byte[]{}, 81));
                } else {
                    DelayedExecutor.scheduleDelayed(request, fragmentRequest);
                }
            });
        } else {
            RouteManager.dispatchRequest(request, StringDecryptKt.decryptString(new byte[]{}, 207));
        }
    }

    private static void startActivity(ImageRequest imageRequest, ComponentInfo componentInfo,
                                      FragmentRequest fragmentRequest, RequestOptions requestOptions) {
        Context context = imageRequest.getContext();
        Intent intent = componentInfo.getIntent();
        if (intent == null) {
            intent = new Intent();
            Class clazz = componentInfo.getTargetClass();
            if (clazz != null) {
                intent.setClass(context, clazz);
            } else {
                intent.setClassName(context, componentInfo.getClassName());
            }
        }
        if (imageRequest.getExtras().containsKey(StringDecoder.decode(new byte[]{}, 2))) {
            intent.setFlags(imageRequest.getInt(StringDecoder.decode(new byte[]{}, 144)));
        }

        boolean activityContext = context instanceof Activity;
        if (!activityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 171), imageRequest.getRequestTag());
        intent.putExtras(imageRequest.getExtras());

        boolean resultType = imageRequest.getExtras().containsKey(StringDecoder.decode(new byte[]{}, 9));
        int requestCode = 1024;
        if (resultType) {
            requestCode = imageRequest.getInt(StringDecoder.decode(new byte[]{}, 114));
        }
        ActivityResultLauncher<Intent> launcher = imageRequest.launcher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            if (activityContext && requestOptions instanceof RequestOptions.ResultCallback) {
                ActivityResultHelper.startActivityForResult((Activity) context, intent,
                        requestCode, (RequestOptions.ResultCallback) requestOptions);
            } else if (activityContext && resultType) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, intent.getBundleExtra(StringDecryptKt.decryptString(new byte[]{}, 223)));
            } else {
                ContextCompat.startActivity(context, intent, intent.getBundleExtra(StringDecryptKt.decryptString(new byte[]{}, 139)));
            }
        }

        int[] animData = imageRequest.getIntArray(StringDecoder.decode(new byte[]{}, 12));
        if (activityContext && animData != null && animData.length == 2) {
            ((Activity) context).overridePendingTransition(animData[0], animData[1]);
        }
        fragmentRequest.enabled = true;
        if (!componentInfo.isAsync() || requestOptions == null) {
            RouteManager.dispatchRequest(imageRequest, StringDecryptKt.decryptString(new byte[]{}, 83));
        } else {
            RouteLogger.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 241), imageRequest.getRequestTag());
            DelayedExecutor.scheduleDelayed(imageRequest, fragmentRequest);
        }
    }
}
