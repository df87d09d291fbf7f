/*
 * Keeps app-wide settings in a singleton: booleans and a counter are persisted in PrefsStore under
 * keys produced by StringDecoder or StringDecryptKt. setFlagA and setFlagB update both a static
 * field and the store, while setCounter updates only the static field. Most readers query the
 * store, so the in-memory counter and the persisted counter are separate values.
 */
package app.device.info3;

import com.lib.text.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.cache.store.PrefsStore;
import app.bootstrap.runtime.AppRuntime;
import app.crypto.text.StringDecryptKt;

public final class AppSettings {

    public static final AppSettings INSTANCE = new AppSettings();

    private static boolean flagA = false;
    private static boolean flagB = false;
    private static int counter = 0;

    private AppSettings() {}

    public final boolean isAnyFlagSet() {
        // This short-circuits, so readFlagTwo is not queried when the remote flag is true. Both
        // readers default to false when the key is unset.
        return readRemoteFlag() || readFlagTwo();
    }

    public final void setFlagB(boolean z) {
        flagB = z;
        PrefsStore.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, 72), z);
    }

    public final void setFlagA(boolean z) {
        flagA = z;
        PrefsStore.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, 130), z);
    }

    public final void setCounter(int i) {
        counter = i;
    }

    public final boolean readFlagTwo() {
        return PrefsStore.INSTANCE.getBoolean(StringDecoder.decode(new byte[]{}, 201), false);
    }

    public final boolean readRemoteFlag() {
        return PrefsStore.INSTANCE.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 250), false);
    }

    public final void incrementHourlyCounter() {
        AppRuntime runtime = AppRuntime.INSTANCE;
        long time = runtime.getStoredTimestamp();
        // Math.abs makes the one-hour window symmetric: a stored timestamp 30 minutes ahead of the
        // clock passes just like one 30 minutes behind. At 61 minutes either way, nothing is
        // written.
        if (Math.abs(System.currentTimeMillis() - time) <= TimeUnit.HOURS.toMillis(1L)) {
            PrefsStore store = PrefsStore.INSTANCE;
            int count = getCounter();
            store.putInt(StringDecoder.decode(new byte[]{}, 94), count + 1);
        }
    }

    public final int getCounter() {
        return PrefsStore.INSTANCE.getInt(StringDecoder.decode(new byte[]{}, 116), 0);
    }

    /**
     * Returns only what setCounter last put in memory (0 at start); the persisted count never
     * updates it.
     */
    public final int getCachedCounter() {
        return counter;
    }
}
