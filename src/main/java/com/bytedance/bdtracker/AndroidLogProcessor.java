/*
 * Routes SDK log records to Android's logcat, picking the logcat priority from each record's
 * numeric level, and logs one record as soon as it is constructed.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class AndroidLogProcessor implements ILogProcessor {

    /**
     * Logs a level-1 record with initConfig.m as the app id, the current thread's name, and a
     * message ending in initConfig.G; level 1 has no case in onLog, so it goes to Log.d.
     */
    public AndroidLogProcessor(d initConfig) {
        onLog(LogInfo.builder()
                .appId(initConfig.m)
                .level(1)
                .thread(Thread.currentThread().getName())
                .message(Strings.builder(StringDecoder.decode(new byte[]{}, 106)).append(initConfig.G).toString())
                .build());
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Level 2 maps to info, 3 to warn, and 4 or 5 to error, with warn and error also passing
        // the throwable; any other level, such as 0 or 1, falls through to debug.
        switch (logInfo.getLevel()) {
            case 2:
                Log.i(StringDecoder.decode(new byte[]{}, 79), logInfo.toLiteString());
                break;
            case 3:
                Log.w(StringDecoder.decode(new byte[]{}, 67), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(StringDecryptKt.decryptString(new byte[]{}, 180), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            default:
                Log.d(StringDecryptKt.decryptString(new byte[]{}, 42), logInfo.toLiteString());
                break;
        }
    }
}
