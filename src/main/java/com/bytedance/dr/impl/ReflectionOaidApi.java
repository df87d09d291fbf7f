/*
 * Fetches an OAID by reflection. A static initializer loads a class by name, creates an instance
 * through its no-argument constructor and looks up a public method taking a Context. isAvailable
 * and support report whether all three steps succeeded, and getOaid invokes that method on the
 * shared instance. The static fields are set once, when the class loads.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.OaidApi;
import com.text.codec.StringDecoder;

import java.lang.reflect.Method;

import app.crypto.text.StringDecryptKt;

/**
 * 通过反射调用获取OAID
 *
 */
public final class ReflectionOaidApi implements OaidApi {

    public static Class<?> targetClass;
    public static Object instance;
    public static Method getOaidMethod;

    static {
        String targetClassName = StringDecoder.decode(new byte[]{}, 93);
        try {
            // Steps run in order and stop at the first failure. For example, if the class loads
            // but newInstance throws, instance and getOaidMethod stay null and isAvailable returns
            // false.
            targetClass = Class.forName(targetClassName);
            instance = targetClass.newInstance();
            getOaidMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, 204), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 173), e, new Object[0]);
        }
    }

    /**
     * 获取OAID
     *
     * @param context 上下文
     * @return OAID，出错时返回null
     */
    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String defaultOaid = null;
        try {
            OaidApi.Result result = new OaidApi.Result();
            // The static fields are read into locals once, and the call goes ahead only when both
            // are non-null.
            Method getOaid = getOaidMethod;
            Object callbackObj = instance;
            if (callbackObj != null && getOaid != null) {
                try {
                    // Any failure inside invoke, including a ClassCastException from a non-String
                    // result, is swallowed and leaves oaid null. Only errors outside this inner
                    // block make getOaid return null instead of a Result.
                    Object invoked = getOaid.invoke(callbackObj, context);
                    if (invoked != null) {
                        defaultOaid = (String) invoked;
                    }
                } catch (Throwable ignore) {
                }
            }
            result.oaid = defaultOaid;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 39), e, new Object[0]);
            return null;
        }
    }

    public static boolean isAvailable() {
        LoggerImpl.global().debug(Strings.builder(StringDecoder.decode(new byte[]{}, 47)).append(targetClass != null && instance != null && getOaidMethod != null).toString());
        return targetClass != null && instance != null && getOaidMethod != null;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 149);
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }
}
