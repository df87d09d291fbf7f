package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's LazyValue (not served by any registry): a lazily created value
/** A value created once, on first use. */
public abstract class LazyValue<T> extends Singleton<T> {
}
