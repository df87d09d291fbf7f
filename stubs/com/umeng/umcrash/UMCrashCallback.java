// Stand-in for the Umeng crash SDK's callback (com.umeng.umcrash, not served by any registry): the extra text
// the app hands to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
