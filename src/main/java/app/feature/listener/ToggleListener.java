package app.feature.listener;

/**
 * A one-method listener interface receiving a boolean state.
 */
public interface ToggleListener {

    /**
     * Called with the new boolean state.
     */
    void onToggled(boolean isChecked);
}
