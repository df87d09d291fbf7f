/*
 * Keeps a wall-clock reading corrected by SNTP. syncTime runs on TaskExecutor, tries servers in
 * ntpServers order with a 30-second timeout, and on the first success stores an elapsedRealtime
 * value and the matching corrected epoch time. getNowDate extrapolates from that pair, or uses the
 * system clock before any sync.
 */
package app.util;

import android.os.SystemClock;

import app.crypto.text.StringDecryptKt;
import app.task.executor.TaskExecutor;

import java.util.Date;

public class TimeUtils {
    public static String LOG_TAG = "DNTimeUtils";
    private static TimeUtils sInstance;
    private long syncElapsedRealtime;
    private long syncEpochMillis;
    private String[] ntpServers = {};
    public boolean synced = false;

    public static TimeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new TimeUtils();
        }
        return sInstance;
    }

    public Date getNowDate() {
        long nowMillis = SystemClock.elapsedRealtime();
        // Synced state is judged by syncElapsedRealtime, not the synced flag. Example: synced at
        // elapsed 10000 with epoch 1000000, now elapsed 25000 gives 1015000.
        boolean isSynced = syncElapsedRealtime != 0;
        Date date;
        if (!isSynced) {
            date = new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + nowMillis);
        } else {
            long newTimestamp = nowMillis - this.syncElapsedRealtime + this.syncEpochMillis;
            date = new Date(newTimestamp);
        }
        return date;
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SntpClient sntpClient = new SntpClient();
                for (String server : ntpServers) {
                    if (sntpClient.requestTime(server, 30000)) {
                        // newTime only feeds the log line below.
                        long newTime = (sntpClient.getNtpTime() + SystemClock.elapsedRealtime()) - sntpClient.getResponseTicks();
                        long newTimeSec = newTime / 1000;
                        LogUtil.logDebug(LOG_TAG, StringDecryptKt.decryptString(new byte[]{}, 254) + newTimeSec);
                        syncElapsedRealtime = SystemClock.elapsedRealtime();
                        // Captured right after syncElapsedRealtime so both describe the same
                        // moment; the offset corrects the local clock to the server's.
                        syncEpochMillis = System.currentTimeMillis() + sntpClient.getClockOffset();
                        TimeUtils.this.synced = true;
                        break;
                    }
                }
            }
        });
    }
}
