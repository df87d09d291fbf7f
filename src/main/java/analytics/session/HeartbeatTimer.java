package analytics.session;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.database.helpers.ReportCache;
import app.network.AppDataStore;
import app.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatTimer {

    private static HeartbeatTimer instance;
    private Timer timer;

    private HeartbeatTimer() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    public static HeartbeatTimer getInstance() {
        if (instance == null) {
            instance = new HeartbeatTimer();
        }
        return instance;
    }

    // Periodically flushes pending data; the interval is the session timeout in seconds.
    public void startHeartbeat() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 174));
                AppDataStore.getInstance().flushEvents();
                ReportCache.getInstance().flush();
                ReportCache.getInstance().flushEvents();
            }
        }, AppDataStore.getInstance().getSessionTimeout() * 1000, AppDataStore.getInstance().getSessionTimeout() * 1000);
    }

    public void stopHeartbeat() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
