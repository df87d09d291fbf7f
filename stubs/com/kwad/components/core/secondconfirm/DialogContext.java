// Stand-in for the Kuaishou ad SDK's second-confirm dialog context (not served by any registry): the click waiting for
// confirmation and the dialog that asks.
package com.kwad.components.core.secondconfirm;

import com.kwad.components.core.adclick.handler.AdConfirmTracker;

public class DialogContext {
    public AdConfirmTracker.AdConfirmInfo adParams;
    public SecondConfirmDialog confirmDialog;
}
