// Stand-in for the Kuaishou ad SDK's AppConfigService (not served by any registry): the same settings as com.kwad.sdk.service.api.AppConfigService.
package com.kwad.sdk.service.module;

public interface AppConfigService extends ConfigService {
}
