// Stand-in for the JPush SDK's JCommonService (cn.jpush.android.service; not served by any registry): the SDK's
// long-lived service the app subclasses and declares in its manifest. With no push SDK it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
