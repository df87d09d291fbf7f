// Stand-in for the Kuaishou ad SDK's ConfigService (not served by any registry): the same settings as com.kwad.sdk.service.api.AppConfigService.
package com.kwad.sdk.service.config;

public interface ConfigService extends com.kwad.sdk.service.api.AppConfigService {
}
