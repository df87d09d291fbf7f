/*
 * Adapts a splash-card listener to the Bridge call protocol. call takes the argument set as a
 * SparseArray and adds the event type under key -99999987, and dispatch switches on that type.
 * Only the ready-to-show event reads an argument: slot 0 holds an ad that is converted and wrapped
 * in SplashAdProxy. dispatch returns null on every path.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.bridge.ad.BridgeConverter;

import java.util.function.Function;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

public class SplashCardBridge implements Bridge, Function {
    /**
     * When null, dispatch and call return null without doing anything.
     */
    private final CSJSplashAd.SplashCardListener splashCardListener;

    public SplashCardBridge(CSJSplashAd.SplashCardListener splashCardListener) {
        this.splashCardListener = splashCardListener;
    }

    public Object dispatch(SparseArray<Object> args) {
        if (splashCardListener == null) {
            return null;
        }
        ValueSet valueSet = ValueSetBuilder.from(args).build();
        // Codes 112102 and 112103 carry no arguments. Any other code besides 121201 is ignored.
        switch (valueSet.intValue(-99999987)) {
            case 121201: {
                com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy ad =
                        new com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy(BridgeConverter.convert(valueSet.objectValue(0, Object.class)));
                splashCardListener.onSplashCardReadyToShow(ad);
                break;
            }
            case 112102:
                splashCardListener.onSplashCardClick();
                break;
            case 112103:
                splashCardListener.onSplashCardClose();
                break;
        }
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueSet) {
        if (splashCardListener == null) {
            return null;
        }
        SparseArray<Object> array;
        if (args != null) {
            array = args.sparseArray();
        } else {
            array = new SparseArray<>();
        }
        // The event code is added to the caller's values so that dispatch finds it in the same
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
