package app.core.sdk.base.action.config;

/** The running payment-amount record: getMode() is the amount so far, setCode(n) adds a paid amount. */
public interface ActionConfig {
    int getMode();

    void setCode(int amount);
}
