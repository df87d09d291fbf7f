package app.access.state;

/** Whether the hidden config screen's password was entered in this process. */
public final class AccessState {
    public static boolean isInputPass = false;

    private AccessState() {
    }
}
