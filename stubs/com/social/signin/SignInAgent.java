// Stand-in for a social sign-in SDK's agent (the sign-in service the social manager loads by class name from its
// config; no registry serves one): a plain agent of type 1 that is not available on this device, never signed in,
// and answers every sign-in, info or action request with a failed result (code -1, no data).
package com.social.signin;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import app.callback2.AppModule;
import app.callback2.LaunchResult;
import app.callback2.ResultCallback;

public class SignInAgent extends AppModule {
    public static final int TYPE = 1;

    private static LaunchResult failed() {
        LaunchResult result = new LaunchResult();
        result.setCode(-1);
        return result;
    }

    @Override public boolean isAvailable() { return false; }
    @Override public int getType() { return TYPE; }
    @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    @Override public void launch(HashMap<String, String> params, ResultCallback callback) { callback.onResult(failed()); }
    @Override public void startAction(int action, String[] list, String packageStr, String key, ResultCallback callback) { callback.onResult(failed()); }
    @Override public LaunchResult getInfo() { return null; }
    @Override public void loadData(ResultCallback callback) { callback.onResult(failed()); }
    @Override public void fetchConfig(ResultCallback callback) { callback.onResult(failed()); }
    @Override public void release() { }
    @Override public LaunchResult getRequestInfo() { return null; }
    @Override public void requestUserInfo(ResultCallback callback, int period) { callback.onResult(failed()); }
    @Override public boolean isSupportedOnDevice() { return false; }
    @Override public boolean isLoggedIn() { return false; }
}
