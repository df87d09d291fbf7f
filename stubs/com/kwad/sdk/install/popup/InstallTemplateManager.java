// Stand-in for the Kuaishou ad SDK's install template manager (not served by any registry): the latest ad whose app was downloaded and
// not installed; TemplateCache / the download flow set it.
package com.kwad.sdk.install.popup;

import com.kwad.sdk.core.response.model.AdTemplate;

public class InstallTemplateManager {
    private static final InstallTemplateManager INSTANCE = new InstallTemplateManager();
    private volatile AdTemplate template;

    public static InstallTemplateManager getInstance() { return INSTANCE; }

    public AdTemplate getTemplate() { return template; }

    public void setTemplate(AdTemplate template) { this.template = template; }
}
