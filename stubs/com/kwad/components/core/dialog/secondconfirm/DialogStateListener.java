// Stand-in for the Kuaishou ad SDK's DialogStateListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.dialog.secondconfirm;

public interface DialogStateListener {
    void show();
    void dismiss();
}
