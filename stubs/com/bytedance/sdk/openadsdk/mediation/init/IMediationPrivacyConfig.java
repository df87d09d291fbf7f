package com.bytedance.sdk.openadsdk.mediation.init;

// Stand-in for the CSJ (Pangle) ad SDK's IMediationPrivacyConfig (not served by any registry): the mediation privacy config interface
import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();

    List<String> getCustomDevImeis();

    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
