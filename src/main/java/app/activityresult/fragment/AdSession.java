/*
 * Wraps one Bundle of extras behind chained setters; the self-referencing type parameter lets each
 * setter return the caller's own subclass through an unchecked cast.
 */
package app.activityresult.fragment;

import android.os.Bundle;

/** The extras a route request or result carries (a Bundle with chained setters). */
@SuppressWarnings("unchecked")
public class AdSession<T extends AdSession<T>> {
    private final Bundle extras = new Bundle();

    public Bundle getExtras() {
        return extras;
    }

    public T putParam(String key, String value) {
        extras.putString(key, value);
        return (T) this;
    }

    public T putInt(String key, int value) {
        extras.putInt(key, value);
        return (T) this;
    }

    public T putExtras(Bundle bundle) {
        // A null bundle is ignored; keys already present are overwritten by the bundle's.
        if (bundle != null) extras.putAll(bundle);
        return (T) this;
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public int getInt(String key) {
        // Bundle gives 0 for a missing key.
        return extras.getInt(key);
    }

    public int[] getIntArray(String key) {
        return extras.getIntArray(key);
    }
}
