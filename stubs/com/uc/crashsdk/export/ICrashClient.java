// Stand-in for the UC crash SDK's client callback interface (com.uc.crashsdk, not served by any registry):
// the callbacks the app's crash client implements. No crash SDK runs here, so nothing calls them.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String key, int type, int count);

    void onCrashRestarting(boolean isMainProcess);

    File onBeforeUploadLog(File file);

    void onLogGenerated(File file, String key);

    void onClientProcessLogGenerated(String url, File file, String key);

    String onGetCallbackInfo(String callbackID, boolean isOnCrash);
}
