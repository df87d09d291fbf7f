// Stand-in for the Kuaishou ad SDK's TkCompoAdapter (not served by any registry): the tachikoma component API over a
// loaded tachikoma offline component.
package com.kwad.components.offline.loader;

public class TkCompoAdapter implements com.kwad.components.core.offline.api.tk.TkComponent {
    private final com.kwad.components.offline.api.tk.ITkOfflineCompo compo;

    public TkCompoAdapter(com.kwad.components.offline.api.tk.ITkOfflineCompo compo) { this.compo = compo; }

    @Override
    public boolean isAvailable() { return compo != null; }
}
