package analytics.session;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class EventReporter {

    private static EventReporter instance;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public static void reportEvent(String tag) {
        recordEvent(tag);
    }

    private static void recordEvent(String tag) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(StringDecryptKt.decryptString(new byte[]{}, 83), tag);
        SessionTracker.getInstance().trackEvent(tag, data);
    }

    // Reports after 1, 3, 5 and 10 minutes; the last task stops the timer.
    public void scheduleReports() {
        try {
            final Timer scheduler = new Timer();
            TimerTask task1 = new TimerTask() {
                @Override
                public void run() {
                    EventReporter.reportEvent(StringDecoder.decode(new byte[]{}, 160));
                }
            };
            TimerTask task2 = new TimerTask() {
                @Override
                public void run() {
                    EventReporter.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 86));
                }
            };
            TimerTask task3 = new TimerTask() {
                @Override
                public void run() {
                    EventReporter.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 103));
                }
            };
            TimerTask task4 = new TimerTask() {
                @Override
                public void run() {
                    EventReporter.reportEvent(StringDecoder.decode(new byte[]{}, 102));
                    if (scheduler != null) {
                        scheduler.cancel();
                        scheduler.purge();
                    }
                }
            };
            scheduler.schedule(task1, 1000 * 60);
            scheduler.schedule(task2, 1000 * 60 * 3);
            scheduler.schedule(task3, 1000 * 60 * 5);
            scheduler.schedule(task4, 1000 * 60 * 10);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
