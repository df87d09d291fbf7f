/*
 * Adapts a splash-ad listener to the Bridge call protocol. call takes the argument set as a
 * SparseArray and stores the event type under key -99999987. dispatch reads that type back to
 * choose the listener callback, and apply lets the object also serve as a Function over such
 * arrays. The ad in slot 0 is converted by BridgeConverter and wrapped in SplashAdProxy before the
 * listener sees it. dispatch returns null on every path, so call does too.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.bridge.ad.BridgeConverter;

import java.util.function.Function;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

public class SplashAdBridge implements Bridge, Function {
    /**
     * When null, every entry point does nothing and returns null.
     */
    private final CSJSplashAd.SplashAdListener splashAdListener;

    public SplashAdBridge(CSJSplashAd.SplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public Object dispatch(SparseArray<Object> args) {
        if (splashAdListener == null || args == null) {
            return null;
        }
        ValueSet valueSet = ValueSetBuilder.from(args).build();
        // Event codes other than the three below are ignored.
        switch (valueSet.intValue(-99999987)) {
            case 111101: {
                com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy adBridge =
                        new com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy(BridgeConverter.convert(valueSet.objectValue(0, Object.class)));
                splashAdListener.onSplashAdShow(adBridge);
                break;
            }
            case 111102: {
                com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy adBridge =
                        new com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy(BridgeConverter.convert(valueSet.objectValue(0, Object.class)));
                splashAdListener.onSplashAdClick(adBridge);
                break;
            }
            case 111103: {
                com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy adBridge =
                        new com.bytedance.sdk.openadsdk.adapter.bridge.ad.SplashAdProxy(BridgeConverter.convert(valueSet.objectValue(0, Object.class)));
                // Slot 1 holds the close type, which is passed to the listener unchanged.
                int closeType = valueSet.intValue(1);
                splashAdListener.onSplashAdClose(adBridge, closeType);
                break;
            }
        }
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueSet) {
        if (splashAdListener == null) {
            return null;
        }
        SparseArray<Object> array;
        if (args != null) {
            array = args.sparseArray();
        } else {
            array = new SparseArray<>();
        }
        // Adding the type under -99999987 lets dispatch see the caller's values plus the event
        // code in one array.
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
