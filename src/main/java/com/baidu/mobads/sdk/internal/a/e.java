package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.lib.strings.StringDecoder;

import java.util.Map;

import app.crypto.text.StringDecryptKt;

/**
 * Forwards lifecycle commands and event accessors to the wrapped helper.
 */
public class e implements a {

    private c a;

    public void a(final IAdInterListener listener) {
        if (listener != null) {
            a = c.a(listener, this);
        }
    }

    public void a(final Context context) {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,139), context);
    }

    public void b() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,175));
    }

    public void b(@Nullable final Bundle savedInstanceState) {
        byte[] bytes = new byte[]{};
        a.a(StringDecryptKt.decryptString(bytes,39), savedInstanceState);
    }

    public void a(@Nullable final Bundle savedInstanceState) {
        byte[] bytes = new byte[]{};
        a.a(StringDecryptKt.decryptString(bytes,19), savedInstanceState);
    }

    @Nullable
    public View a(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        byte[] bytes = new byte[]{};
        final Object result = a.a(StringDecryptKt.decryptString(bytes,216), inflater, container, savedInstanceState);
        return result instanceof View ? (View) result : null;
    }

    public void c() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,82));
    }

    public void d() {
        byte[] bytes = new byte[]{};
        a.a(StringDecryptKt.decryptString(bytes,125));
    }

    public void e() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,64));
    }

    public void f() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,161));
    }

    public void a() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,121));
    }

    public void g() {
        byte[] bytes = new byte[]{};
        a.a(StringDecoder.decryptString(bytes,90));
    }

    @Override
    public Object handleEvent(String type, String message, Object[] args) {
        return null;
    }

    @Override
    public int getCode() {
        return a.getCode();
    }

    @Override
    public String getMessage() {
        return a.getMessage();
    }

    @Override
    public String getType() {
        return a.getType();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return a.getDelegator();
    }

    @Override
    public Map<String, Object> getData() {
        return a.getData();
    }

    @Override
    public Object getTarget() {
        return a.getTarget();
    }

    @Override
    public void setTarget(final Object target) {
        a.setTarget(target);
    }
}
