package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import app.telemetry.report.AdSdkController;

public abstract class AppModule {

    public abstract boolean isAvailable();

    public abstract int getType();
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
    }
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public abstract void launch(HashMap<String, String> params, ResultCallback callback);
    public abstract void startAction(int action, String[] list, String packageStr, String key, ResultCallback callback);
    public abstract LaunchResult getInfo();
    public abstract void loadData(ResultCallback callback);
    public abstract void fetchConfig(ResultCallback callback);
    public abstract void release();



    public void recordEvent(String data, String eventVal) {
    }
    public void onActivityWindowFocus(Activity activity) {
    }

    public void onActivityPostCreate(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }

    public void onActivityConfigChanged(Activity activity, Configuration config) {
    }

    public void onActivityRestart(Activity activity) {
    }

    public void onActivityStart(Activity activity) {

    }

    public void onActivityIntentChanged(Activity activity, Intent newIntent) {

    }

    public void onActivityResume(Activity activity) {

    }

    public void onActivityStop(Activity activity) {

    }
    public HashMap<String, String> getParams() {
        return null;
    }

    public void addParams(HashMap<String, String> map) {
    }

    public abstract LaunchResult getRequestInfo();

    public void addHeaders(HashMap<String, String> map) {
    }

    public abstract void requestUserInfo(ResultCallback callback, int period);

    public Boolean isLoginRequired() {
        return false;
    }

    public void requestPermission(int permissionId, ResultCallback callback ) {
    }


    public String getAppId() {
        return null;
    }

    public void runInBackground(Context context, final Runnable r) {
    }

    public void queryData(HashMap<String, String> list, ResultCallback callback) {
    }

    public void clearCache() {
    }

    public void openUrl(String url, String updateUrl, ResultCallback callback) {
    }

    public void showToast(final String message) {
        Context context = AdSdkController.getInstance().getContext();
        Toast.makeText(context, message,Toast.LENGTH_SHORT).show();
    }


    public abstract boolean isSupportedOnDevice();

    public abstract boolean isLoggedIn();

    public void requestAuth(HashMap<String, String> paramMap, ResultCallback callback) {
    }
}
