/*
 * Serves as a Bridge endpoint that dispatches on a function id. For 8106 it reads a class name
 * from the incoming values, loads and instantiates that class by reflection, and passes it a
 * rebuilt key-value map. For 8229 it only reports whether a named class can be loaded.
 * applyFunction takes a raw SparseArray and wraps it into a ValueSet, while call receives a
 * ValueSet directly; after that, both follow the same steps. Load failures are printed rather than
 * thrown, and names that pass the prefix test in isInternalClass are also logged as errors.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.values.MediationValueUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.text.decode.StringDecoder;

import java.util.function.Function;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;
import sdk.text.codec.bytes.decode.TextDecoder;

public class MediationAdClassLoader extends MediationValueUtils implements Bridge {

    /**
     * Shared instance, volatile so that a write by one thread is visible to others reading it in
     * getInstance.
     */
    private static volatile MediationAdClassLoader instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private MediationAdClassLoader() {
    }

    // Hands the context and the SDK config to a loaded class that implements Function.
    private void applyLoaderFunction(Object instance, ValueSet config) {
        SparseArray<?> configData = config.sparseArray();
        // Objects that do not implement Function are skipped silently, and the value returned by
        // apply is discarded, so this method never reports a result.
        if (instance instanceof Function) {
            Function<SparseArray<Object>, ValueSet> applyFunction = (Function<SparseArray<Object>, ValueSet>) instance;
            SparseArray<Object> newConfig = new SparseArray();
            // Key 8009 carries the Context, read with null as the fallback argument.
            newConfig.put(
                    8009,
                    MediationValueUtils.objectValue(configData.get(8009), Context.class, null)
            );

            // Key 8424 may hold a ValueSet or a plain SparseArray, and both are reduced to a
            // SparseArray; if it holds neither, the whole incoming array is forwarded under 8424
            // instead.
            Object sdkConfig = MediationValueUtils.objectValue(configData.get(8424), Object.class, null);
            SparseArray<?> sdkSparseArray = null;
            if (sdkConfig instanceof ValueSet) {
                sdkSparseArray = ((ValueSet) sdkConfig).sparseArray();
            } else if (sdkConfig instanceof SparseArray) {
                sdkSparseArray = (SparseArray<?>) sdkConfig;
            }

            if (sdkSparseArray != null) {
                newConfig.put(8424, sdkSparseArray);
            } else {
                newConfig.put(8424, configData);
            }

            // Keys -99999987 and -99999985 are filled with 8241 and Void.class before the map is
            // handed to apply.
            newConfig.put(-99999987, 8241);
            newConfig.put(-99999985, Void.class);
            applyFunction.apply(newConfig);
        }
    }

    /**
     * Returns the shared instance, creating it under a lock on the class when none exists yet.
     */
    public static MediationAdClassLoader getInstance() {
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                instance = new MediationAdClassLoader();
            }
        }
        return instance;
    }

    @Override
    public <T> T applyFunction(int functionId, SparseArray<Object> data, Class<T> returnType) {
        String clzName = null;
        // Id 8106 builds a ValueSet from the raw array, takes the class name from
        // MediationLoaderConfig, creates the class through its no-argument constructor and hands
        // it the values; this path then falls through to return null.
        if (functionId == 8106) {
            ValueSet config = ValueSetBuilder.from(data).build();
            MediationLoaderConfig configSet = MediationLoaderConfig.create(config);
            try {
                clzName = configSet.getClassName();
                Class<?> loaderClz = Class.forName(clzName);
                Object instance = loaderClz.newInstance();
                applyLoaderFunction(instance, ValueSetBuilder.from(data).build());
            } catch (ClassNotFoundException | NoClassDefFoundError cne) {
                cne.printStackTrace();
                if (isInternalClass(clzName)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 18));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (functionId == 8229) {
            clzName = MediationValueUtils.objectValue(data.get(8010), String.class, null);
            boolean classExist = false;
            try {
                Class.forName(clzName);
                classExist = true;
            } catch (ClassNotFoundException | NoClassDefFoundError cne) {
                cne.printStackTrace();
                if (isInternalClass(clzName)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 201), TextDecoder.decodeText(new byte[]{}, 165));
                }
            }
            return (T) Boolean.valueOf(classExist);
        }
        // Reached by any id other than 8229, including the 8106 path.
        return null;
    }

    /**
     * Same dispatch as applyFunction, except that the values arrive as a ValueSet, so no builder
     * step is needed before reading them.
     */
    @RequiresApi(api = 19)
    @Override
    public <T> T call(int functionId, ValueSet data, Class<T> returnType) {
        String clzName = null;
        if (functionId == 8106) {
            MediationLoaderConfig configSet = MediationLoaderConfig.create(data);
            data.objectValue(8009, Context.class);
            try {
                clzName = configSet.getClassName();
                Class<?> loaderClz = Class.forName(clzName);
                Object instance = loaderClz.newInstance();
                applyLoaderFunction(instance, data);
            } catch (ClassNotFoundException | NoClassDefFoundError cne) {
                cne.printStackTrace();
                if (isInternalClass(clzName)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 246));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (functionId == 8229) {
            // The class name is read here with stringValue, whereas applyFunction reads it with
            // objectValue and a String type.
            clzName = data.stringValue(8010);
            boolean classExist = false;
            try {
                Class.forName(clzName);
                classExist = true;
            } catch (ClassNotFoundException | NoClassDefFoundError cne) {
                cne.printStackTrace();
                if (isInternalClass(clzName)) {
                    Log.e(TextDecoder.decodeText(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 231));
                }
            }
            return (T) Boolean.valueOf(classExist);
        }
        return null;
    }

    /**
     * Returns false for null or empty names; otherwise it returns true only when the name starts
     * with a fixed prefix.
     */
    private boolean isInternalClass(String clsName) {
        if (TextUtils.isEmpty(clsName)) {
            return false;
        }
        return clsName.startsWith(TextDecoder.decodeText(new byte[]{}, 237));
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
