// Stand-in for the JPush SDK's JPushMessageReceiver (not served by any registry): the broadcast receiver base the
// app's push receiver extends; with no push service behind it no message arrives, so it handles nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
