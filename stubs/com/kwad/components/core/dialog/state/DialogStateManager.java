// Stand-in for the Kuaishou ad SDK's DialogStateManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.dialog.state;

public class DialogStateManager {
    public static com.kwad.components.core.dialog.state.DialogStateManager getInstance() { return null; }
    public static boolean isShowing() { return false; }
    public static void removeDismissListener(java.lang.Object p0) { }
    public DialogStateManager addDismissListener(java.lang.Object p0) { return this; }
}
