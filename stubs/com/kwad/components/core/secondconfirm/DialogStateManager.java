// Stand-in for the Kuaishou ad SDK's DialogStateManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.secondconfirm;

public class DialogStateManager {
    public static com.kwad.components.core.secondconfirm.DialogStateManager getInstance() { return null; }
    public static void removeListener(java.lang.Object p0) { }
    public static void addListener(java.lang.Object p0) { }
    public static void onDialogShow() { }
    public static void onDialogDismiss() { }
}
