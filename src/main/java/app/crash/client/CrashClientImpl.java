/*
 * Implements the crash SDK's client callbacks. Two callbacks only log, onLogGenerated also reports
 * the key through AnalyticsUtil, onBeforeUploadLog hands the file back unchanged, and
 * onClientProcessLogGenerated does nothing. onGetCallbackInfo reads three private static fields of
 * a class loaded by name: a list, a UMCrashCallback and a Context. It then chooses its answer by
 * comparing callbackID with three decoded strings, returning JSON built from the list, the result
 * of a static method called with the Context, or the callback's text capped at 256 bytes. Any
 * Throwable on that path is printed and logged, and null is returned.
 */
package app.crash.client;

import android.content.Context;
import android.util.Log;

import com.lib.text.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;
import com.brivinex.dorlarel.AnalyticsUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashClientImpl implements ICrashClient {
    @Override
    public void onAddCrashStats(String key, int type, int count) {
        // Only writes a debug trace of key, type and count joined by decoded separators; no state
        // changes.
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecryptKt.decryptString(new byte[]{}, 32) + key + StringDecryptKt.decryptString(new byte[]{}, 3) + type + StringDecoder.decryptString(new byte[]{}, 222) + count);
    }

    @Override
    public void onCrashRestarting(boolean isMainProcess) {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 202), StringDecryptKt.decryptString(new byte[]{}, 188) + isMainProcess);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // Returns the same File it was given, so nothing is altered or replaced.
        return file;
    }

    @Override
    public void onLogGenerated(File file, String key) {
        // If file is null, toString() throws here and reportError below is never reached.
        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 69), StringDecoder.decryptString(new byte[]{}, 216) + key + StringDecryptKt.decryptString(new byte[]{}, 157) + file.toString());
        // Only the key is passed on; the file's contents are never read.
        AnalyticsUtil.reportError(key);
    }

    @Override
    public void onClientProcessLogGenerated(String url, File file, String key) {
    }

    @Override
    public String onGetCallbackInfo(String callbackID, boolean isOnCrash) {
        try {
            // 通过反射读取崩溃SDK类的私有静态字段
            Class crashClass = Class.forName(StringDecoder.decryptString(new byte[]{}, 188));
            // A missing field name throws NoSuchFieldException, which falls to the outer catch and
            // yields null.
            Field statList =  crashClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 60));
            statList.setAccessible(true);
            // get(null) works only for a static field; on an instance field it throws, and the
            // outer catch handles it.
            ArrayList list = (ArrayList) statList.get(null);

            Field callback =  crashClass.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 219));
            callback.setAccessible(true);
            // If the field holds another type, the cast throws ClassCastException, which is also
            // caught below.
            UMCrashCallback crashCallback = (UMCrashCallback) callback.get(null);

            Field appCt =  crashClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 16));
            appCt.setAccessible(true);
            Context ct = (Context) appCt.get(null);

            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 114), StringDecoder.decryptString(new byte[]{}, 40) + list.size() + StringDecoder.decryptString(new byte[]{}, 219) + crashCallback + StringDecryptKt.decryptString(new byte[]{}, 159) + ct);

            // callbackID is the argument to equals, so a null ID matches no branch and ends at the
            // final return null.
            if (StringDecryptKt.decryptString(new byte[]{}, 166).equals(callbackID)) {

                // An empty list gives null rather than JSON with an empty array.
                if(list == null || list.size() <= 0){
                    return null;
                }

                try {
                    JSONObject resultObj = new JSONObject();
                    resultObj.put(StringDecryptKt.decryptString(new byte[]{}, 236), 0);
                    resultObj.put(StringDecryptKt.decryptString(new byte[]{}, 79), StringDecryptKt.decryptString(new byte[]{}, 77));

                    JSONArray resultList = new JSONArray();
                    // For example, the list ["a", null, "b"] becomes an array of two objects that
                    // hold "a" and "b" under the same key. A non-String entry makes the cast
                    // throw, and the inner catch then returns null.
                    for(int it=0; it<list.size(); it++) {
                        String obj = (String) list.get(it);
                        if(obj != null) {
                            JSONObject item = new JSONObject();
                            item.put(StringDecryptKt.decryptString(new byte[]{}, 24), obj);
                            resultList.put(item);
                        }
                    }
                    resultObj.put(StringDecryptKt.decryptString(new byte[]{}, 215), resultList);

                    String callbackInfo = resultObj.toString();
                    // Wrapped on its own so that a logging failure still lets the JSON be
                    // returned.
                    try {
                        Log.i(StringDecryptKt.decryptString(new byte[]{}, 9), StringDecryptKt.decryptString(new byte[]{}, 179) + callbackInfo);
                    } catch (Throwable t) {

                    }
                    return callbackInfo;
                } catch (Throwable t) {

                }

                // Reached only when building the JSON threw.
                return null;
            } else if (StringDecoder.decryptString(new byte[]{}, 135).equals(callbackID)) {
                // The static method takes a Context and is invoked with the one read above. Its
                // String result is returned as is, null included.
                Method getLaunch =  crashClass.getDeclaredMethod(StringDecryptKt.decryptString(new byte[]{}, 225), Context.class);
                getLaunch.setAccessible(true);
                String launchStr = (String) getLaunch.invoke(null, ct);

                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 23), StringDecryptKt.decryptString(new byte[]{}, 40) + launchStr);
                return launchStr;
            } else if (StringDecoder.decryptString(new byte[]{}, 91).equals(callbackID)) {
                if (crashCallback != null) {
                    String str = crashCallback.onCallback();
                    if (str == null) {
                        return null;
                    }
                    // Length is measured on the trimmed string in the default charset, but the
                    // untrimmed str is what gets returned or split. For example, 300 trimmed bytes
                    // go to splitByByte with a limit of 256.
                    if (str.trim().getBytes().length > 256) {
                        // 超过256字节时截断
                        String limitStr = UMCrashUtils.splitByByte(str, 256);
                        return limitStr;
                    }
                    return str;
                } else {
                    return null;
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 90), StringDecryptKt.decryptString(new byte[]{}, 79) + error);
        }


        // Also reached when callbackID matches none of the three strings.
        return null;
    }
}
