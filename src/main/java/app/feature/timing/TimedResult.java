/*
 * An immutable, Gson-serializable pair of a start time in milliseconds and a boolean outcome, with
 * equality based on both fields. getElapsedMillis measures against the current clock on each call.
 * copyDefaults builds a copy by choosing, per field, between this instance and the supplied
 * values.
 */
package app.feature.timing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.crypto.text.StringDecryptKt;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long time;

    @SerializedName("result")
    private final boolean result;

    public TimedResult(long time, boolean result) {
        super();
        this.time = time;
        this.result = result;
    }

    public final long getStartTime() { return time; }

    /**
     * This is negative if time lies in the future; for example, a time 1000 ms ahead of now yields
     * -1000.
     */
    public final long getElapsedMillis() { return System.currentTimeMillis() - time; }

    public final boolean getResult() { return result; }

    // Bit 1 of the mask keeps this instance's time, bit 2 keeps its result.
    public static TimedResult copyDefaults(TimedResult self, long time, boolean result, int mask, Object ignored) {
        // Example: with mask 1, time 5 and result true, the copy keeps self.time but takes result
        // true. With mask 3, the copy equals self.
        long time2 = (mask & 1) != 0 ? self.time : time;
        boolean result2 = (mask & 2) != 0 ? self.result : result;
        return self.copyWith(time2, result2);
    }

    public final TimedResult copyWith(long time, boolean result) {
        return new TimedResult(time, result);
    }

    public final boolean isSuccessful() { return result; }

    public final long component1() { return time; }

    @Override
    public String toString() {
        // The field labels come from decryptString on every call, and only the closing parenthesis
        // is a literal.
        return StringDecryptKt.decryptString(new byte[]{}, 40) + time
                + StringDecryptKt.decryptString(new byte[]{}, 155) + result + ")";
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(time);
        // This hashes the same two fields that equals compares, so equal instances always share a
        // hash.
        return h * 31 + (result ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedResult)) return false;
        TimedResult cast = (TimedResult) other;
        if (time != cast.time) return false;
        return result == cast.result;
    }
}
