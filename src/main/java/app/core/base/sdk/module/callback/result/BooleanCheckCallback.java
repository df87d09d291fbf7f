/*
 * Polled check in which implementers return readiness as a boolean.
 */
package app.core.base.sdk.module.callback.result;

public interface BooleanCheckCallback {

    boolean isReady();
}
