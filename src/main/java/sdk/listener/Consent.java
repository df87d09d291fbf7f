/*
 * Declares a boolean consent setter and two no-argument accepted and rejected notifications.
 */
package sdk.listener;

public interface Consent {
    void setConsent(boolean isOpen);

    void onAccepted();

    void onRejected();
}
