// Stand-in for the Kuaishou ad SDK's ReflectUtils (not served by any registry): plain Java reflection helpers; every failure gives null.
package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    public static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean classExists(String name) {
        return forName(name) != null;
    }

    public static Class<?> findClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object newInstance(String name) {
        try {
            Class<?> c = forName(name);
            return c == null ? null : c.getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /** The value of field fieldName in target (fallbackName is tried when the first is missing). */
    public static Object getValue(Object target, String fieldName, String fallbackName) {
        if (target == null) return null;
        Field f = findField(target.getClass(), fieldName);
        if (f == null) f = findField(target.getClass(), fallbackName);
        try {
            return f == null ? null : f.get(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getFieldValue(Object target, String fieldName, String fallbackName) {
        return getValue(target, fieldName, fallbackName);
    }

    public static Object getStaticValue(String className, String fieldName) {
        Class<?> c = forName(className);
        Field f = c == null ? null : findField(c, fieldName);
        try {
            return f == null ? null : f.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getField(String className, String fieldName) {
        return getStaticValue(className, fieldName);
    }

    public static void setFieldValue(Object target, String fieldName, Object value) {
        if (target == null) return;
        Field f = findField(target.getClass(), fieldName);
        try {
            if (f != null) f.set(target, value);
        } catch (Throwable ignored) {
        }
    }

    public static void setField(Object target, String fieldName, Object value) {
        setFieldValue(target, fieldName, value);
    }

    public static Object callMethod(Object target, String methodName, Object... args) {
        if (target == null) return null;
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(receiver, args);
                    } catch (Throwable e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static Object callStaticMethod(Class<?> c, String methodName, Object... args) {
        return callMethod(c, methodName, args);
    }

    public static Context getApplicationContext() {
        return com.kwad.sdk.service.ServiceProvider.getContext();
    }
}
