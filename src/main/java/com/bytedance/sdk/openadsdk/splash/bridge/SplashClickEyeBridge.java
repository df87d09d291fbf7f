/*
 * Adapts a click-eye listener to the Bridge call protocol. call takes the argument set as a
 * SparseArray, adds the event type under key -99999987 and hands the array to dispatch. dispatch
 * maps 113101 to ready-to-show with a SplashAdProxy built from slot 0, and maps 113102 and 113103
 * to argument-free click and close. The result is null on every path.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.bridge.ad.BridgeConverter;

import java.util.function.Function;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

public class SplashClickEyeBridge implements Bridge, Function {
    /**
     * When null, dispatch and call return null without doing anything.
     */
    private final CSJSplashAd.SplashClickEyeListener splashClickEyeListener;

    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        this.splashClickEyeListener = splashClickEyeListener;
    }

    public Object dispatch(SparseArray<Object> args) {
        if (splashClickEyeListener == null) {
            return null;
        }
        ValueSet values = ValueSetBuilder.from(args).build();
        // Codes other than 113101, 113102 and 113103 are ignored.
        switch (values.intValue(-99999987)) {
            case 113101: {
                com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy ad =
                        new com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy(BridgeConverter.convert(values.objectValue(0, Object.class)));
                splashClickEyeListener.onSplashClickEyeReadyToShow(ad);
                break;
            }
            case 113102:
                splashClickEyeListener.onSplashClickEyeClick();
                break;
            case 113103:
                splashClickEyeListener.onSplashClickEyeClose();
                break;
        }
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueSet) {
        if (splashClickEyeListener == null) {
            return null;
        }
        SparseArray<Object> array;
        if (args != null) {
            array = args.sparseArray();
        } else {
            array = new SparseArray<>();
        }
        // The event code is added to the caller's values so that dispatch reads both from one
        // array.
        array.put(-99999987, type);
        Object result = dispatch(array);
        if (result != null) {
            return (T) result;
        } else {
            return null;
        }
    }

    @Override
    public ValueSet values() {
        // The bridge has no values of its own and returns the shared default set.
        return ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a SparseArray, or the cast throws ClassCastException.
        return dispatch((SparseArray<Object>) o);
    }
}
