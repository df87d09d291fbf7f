/*
 * A singleton that reads and writes three boolean flags and a saved timestamp in PrefsStore. Each
 * key is computed once in a static initializer, from FallbackNameProvider or by decoding, so each
 * getter and setter pair shares the same key for the life of the process.
 */
package app.feature.flags;

import com.lib.text.StringDecoder;

import app.cache.store.PrefsStore;
import app.cache.store.provider.names.FallbackNameProvider;
import app.crypto.text.StringDecryptKt;

public final class FeatureFlagStore {

    public static final FeatureFlagStore INSTANCE = new FeatureFlagStore();

    private static final String fallbackName = FallbackNameProvider.INSTANCE.getFallbackName();

    /**
     * This key comes from FallbackNameProvider rather than being decoded here, so changing it
     * there moves where both isFlagA and setFlagA read and write.
     */
    private static final String flagAKey =
            FallbackNameProvider.INSTANCE.getFlagAKey();
    private static final String savedTimeKey =
            StringDecryptKt.decryptString(new byte[]{}, 83);
    private static final String flagBKey =
            StringDecryptKt.decryptString(new byte[]{}, 179);
    private static final String flagCKey =
            StringDecoder.decode(new byte[]{}, 210);

    private FeatureFlagStore() {}

    public final boolean isFlagOn() {
        // Unlike flags A and B, flag C defaults to true when never written, so a fresh store
        // reports it on.
        return PrefsStore.INSTANCE.getBoolean(flagCKey, true);
    }

    public final void setSavedTime(long timestampMillis) {
        PrefsStore.INSTANCE.putLong(savedTimeKey, timestampMillis);
    }

    public final void setFlagA(boolean value) {
        PrefsStore.INSTANCE.putBoolean(flagAKey, value);
    }

    public final void setFlagB(boolean value) {
        PrefsStore.INSTANCE.putBoolean(flagBKey, value);
    }

    public final void setFlagC(boolean value) {
        PrefsStore.INSTANCE.putBoolean(flagCKey, value);
    }

    public final boolean isFlagB() {
        return PrefsStore.INSTANCE.getBoolean(flagBKey, false);
    }

    public final long getSavedTime() {
        // Returns -1 when setSavedTime has never been called.
        return PrefsStore.INSTANCE.getLong(savedTimeKey, -1L);
    }

    public final boolean isFlagA() {
        return PrefsStore.INSTANCE.getBoolean(flagAKey, false);
    }
}
