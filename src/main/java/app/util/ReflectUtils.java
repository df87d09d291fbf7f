/*
 * Reads and writes fields and calls methods by name through java.lang.reflect, making each member
 * accessible first. The operations come in three groups. getField, setField and invoke act on an
 * object itself. getFieldOnTarget, setFieldOnTarget and invokeOnTarget look the member up in one
 * object's class and apply it to another receiver. invokeStatic calls a static method by class
 * name. Lookups use getDeclaredField or getDeclaredMethod on a runtime class, so members inherited
 * from superclasses are not found. Each method catches Exception, passes it with the names
 * involved to LogUtil.logDebugThrowable, and then returns null or does nothing.
 */
package app.util;

import static app.crypto.text.StringDecryptKt.decryptString;

import com.lib.strings.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * A null result means either that the field holds null or that the lookup failed, and the
     * return value alone cannot tell these apart.
     */
    public static Object getField(Object obj, String fieldName) {
        Object result = null;
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(obj);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 38) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, 198) + fieldName + StringDecoder.decode(new byte[]{}, 52), e);
        }
        return result;
    }

    /**
     * fieldVal must be assignable to the field's type, or unboxable for a primitive field.
     * Otherwise Field.set throws and the field keeps its old value.
     */
    public static void setField(Object obj, String fieldName, Object fieldVal) {
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, fieldVal);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(decryptString(new byte[]{}, 128), decryptString(new byte[]{}, 144) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, 67) + fieldName + StringDecoder.decode(new byte[]{}, 186), e);
        }
    }

    public static Object invokeStatic(String className, String methodName, Object... args) {
        Object result = null;

        try {
            Class clz = Class.forName(className);
            // Parameter types come from each argument's runtime class. A method declared with int
            // or with an interface type such as List is therefore not matched by Integer or
            // ArrayList arguments, and a null argument throws. All of these cases end in a null
            // result.
            Class[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                parameterTypes[i] = args[i].getClass();
            }
            Method method = clz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // For a static method the receiver passed to invoke is ignored, so the Class object
            // given here has no effect.
            result = method.invoke(clz, args);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 232), decryptString(new byte[]{}, 220) + className + StringDecoder.decode(new byte[]{}, 250) + methodName + decryptString(new byte[]{}, 65), e);
        }

        return result;
    }

    /**
     * The field is found on clz's class but written on proxy, so proxy must be an instance of the
     * field's declaring class. Otherwise Field.set throws IllegalArgumentException and nothing is
     * written.
     */
    public static void setFieldOnTarget(Object clz, Object proxy, String fieldName, Object fieldVal) {
        try {
            Field field = clz.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(proxy, fieldVal);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(decryptString(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 55) + clz.getClass().getName() + decryptString(new byte[]{}, 50) + proxy.getClass().getName() + decryptString(new byte[]{}, 209) + fieldName + decryptString(new byte[]{}, 248), e);
        }
    }

    /**
     * Uses the same split as setFieldOnTarget: the lookup uses clz's class and the read uses
     * proxy.
     */
    public static Object getFieldOnTarget(Object clz, Object proxy, String fieldName) {
        Object result = null;
        try {
            Field field = clz.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(proxy);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(decryptString(new byte[]{}, 155), decryptString(new byte[]{}, 69) + clz.getClass().getName() + decryptString(new byte[]{}, 44) + proxy.getClass().getName() + StringDecoder.decode(new byte[]{}, 65) + fieldName + StringDecoder.decode(new byte[]{}, 146), e);
        }
        return result;
    }

    /**
     * Resolves the method from clz's class with the same argument-type rule as invokeStatic, then
     * calls it on proxy. A void method returns null, and so does any failure.
     */
    public static Object invokeOnTarget(Object clz, Object proxy, String methodName, Object... args) {
        Object result = null;
        try {
            Class[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                parameterTypes[i] = args[i].getClass();
            }
            Method method = clz.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            result = method.invoke(proxy, args);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 66), decryptString(new byte[]{}, 40) + clz.getClass().getName() + decryptString(new byte[]{}, 75) + proxy.getClass().getName() + decryptString(new byte[]{}, 189) + methodName + decryptString(new byte[]{}, 89), e);
        }
        return result;
    }

    /**
     * Looks up and calls the method on obj itself. With no args, the empty parameter array selects
     * the no-argument method declared on obj's runtime class.
     */
    public static Object invoke(Object obj, String methodName, Object... args) {
        Object result = null;
        try {
            Class[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                parameterTypes[i] = args[i].getClass();
            }
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            result = method.invoke(obj, args);
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 251), decryptString(new byte[]{}, 201) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, 82) + methodName + decryptString(new byte[]{}, 236), e);
        }
        return result;
    }
}
