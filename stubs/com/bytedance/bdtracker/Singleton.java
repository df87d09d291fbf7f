package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's Singleton (not served by any registry): a lazily created value
/** A value created once, on first use. */
public abstract class Singleton<T> {
    private volatile T value;

    public abstract T create(Object[] args);

    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) value = create(args);
            }
        }
        return value;
    }
}
