package ad.core.base.common.callback.listener;

/** Told when the ad plugin manager has attached to the application and loaded its plugins. */
public interface StartupListener {
    void onAttach();
}
