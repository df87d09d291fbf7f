package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.ReflectUtils;
import com.l.y.dlJG;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * 反射绑定请求信息，可通过 {@link #nextBinding} 链接下一个绑定
 */
@KsJson
public class ReflectBinding extends ResponseModel {

    public static final String TAG =
             dlJG.oOOo0oOo(new byte[]{}, 126) + ReflectBinding.class.getSimpleName();

    //是否必须
    public boolean required;
    //变量别名
    public String alias;
    //变量的类型
    public String type;
    //目标调用对象
    public Object target;
    //说明
    @NonNull
    public String description;
    //调用的方法信息
    public CallTarget method;
    //下一个绑定
    public ReflectBinding nextBinding;

    /**
     * 判断当前对象是否是空的
     *
     * @return true：当前绑定是空的
     */
    public final boolean isEmpty() {
        return (target == null && TextUtils.isEmpty(type) &&
                TextUtils.isEmpty(alias) && TextUtils.isEmpty(description) &&
                (method == null || method.isEmpty()) &&
                (nextBinding == null || nextBinding.isEmpty()));
    }

    @KsJson
    public static class CallTarget extends ResponseModel {
        //方法或属性名
        public String name;
        //方法，属性是静态
        public boolean isStatic;
        //当前方法组成的参数
        public List<ParamValue> args;
        //目标参数值
        public Object[] argValues;

        public final boolean isEmpty() {
            return (TextUtils.isEmpty(name) && (args == null || args.isEmpty()) &&
                    argValues == null);
        }

        /**
         * 将参数列表转成参数值列表
         *
         * @return 反射调用的参数列表
         */
        public final Object[] getArgValues() {
            if (args == null || args.isEmpty()) {
                return null;
            }
            Object[] res = new Object[args.size()];
            for (int i = 0; i < args.size(); ++i) {
                res[i] = args.get(i).getValue();
            }
            return res;
        }
    }

    /**
     * 每个方法的一个参数的信息
     */
    @KsJson
    public static class ParamValue extends ResponseModel {

        public String valueType;
        public String valueText;

        public String elementType;
        public List<String> elementTexts;
        public List<Object> elements;

        public String className;
        //拥有的方法或属性调用
        public List<ParamValue> children = new ArrayList<>();
        //属性的拥有者
        public Object owner;
        //属性名称，只有成员变量使用此属性区分，所有子对象共用一个owner
        public String fieldName;

        private Object resolveObject() {
            Object res = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    LogDispatcher.w(TAG, oOOo0oOo.oOOo0oOo(new byte[]{}, 146));
                    return null;
                }
                res = ReflectUtils.newInstance(className);
                LogDispatcher.d(TAG, dlJG.oOOo0oOo(new byte[]{}, 231) + className + dlJG.oOOo0oOo(new byte[]{}, 49) + res);

                if (children != null && !children.isEmpty()) {
                    for (ParamValue paramValue : children) {
                        paramValue.owner = res;
                        LogDispatcher.d(TAG, dlJG.oOOo0oOo(new byte[]{}, 8) + paramValue.owner);
                        try {
                            Object value = paramValue.getValue();
                            ReflectUtils.setField(paramValue.owner, paramValue.fieldName, value);
                        } catch (Exception e) {
                            LogDispatcher.d(TAG, AppLogger.stackTraceToString(e));
                        }
                    }
                }
            } catch (Exception e) {
                LogDispatcher.d(TAG, AppLogger.stackTraceToString(e));
            }
            LogDispatcher.d(TAG, oOOo0oOo.oOOo0oOo(new byte[]{}, 48) + res);
            return res;
        }

        /**
         * 获取一个基础数据类型或者String类型，或由它们组成的列表
         *
         * @return 基础数据类型、String或它们的列表
         */
        private Object resolveElements() {
            if (TextUtils.isEmpty(elementType)) {
                return parsePrimitive(valueType, valueText);
            }
            elements = new ArrayList<>();
            for (String elementText : elementTexts) {
                Object object = parsePrimitive(elementType, elementText);
                if (object != null) {
                    elements.add(object);
                }
            }
            return elements;
        }

        private static Object parsePrimitive(String type, String text) {
            Object res = null;
            try {
                Class<?> aClass = Class.forName(type);
                if (aClass == Integer.class) {
                    res = Integer.parseInt(text);
                } else if (aClass == Long.class) {
                    res = Long.parseLong(text);
                } else if (aClass == Float.class) {
                    res = Float.parseFloat(text);
                } else if (aClass == Boolean.class) {
                    res = Boolean.parseBoolean(text);
                } else if (aClass == Double.class) {
                    res = Double.parseDouble(text);
                } else if (aClass == String.class) {
                    res = text;
                }
            } catch (Exception e) {
                LogDispatcher.w(TAG, AppLogger.stackTraceToString(e));
            }
            return res;
        }

        /**
         * 获取参数的值
         *
         * @return 参数的值
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(valueType) && TextUtils.isEmpty(elementType)) {
                return resolveObject();
            }
            return resolveElements();
        }
    }
}
