/*
 * Generic single-value callback that passes one value of type T.
 */
package app.core.base.sdk.module.callback;

public interface GenericCallback<T> {
    void onValue(T value);
}
