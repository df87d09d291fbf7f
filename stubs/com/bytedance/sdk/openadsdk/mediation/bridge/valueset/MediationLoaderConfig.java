package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

// Stand-in for the CSJ (Pangle) ad SDK's MediationLoaderConfig (not served by any registry): the loader configuration read from a value set
import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationLoaderConfig {
    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) { this.values = values; }

    public static MediationLoaderConfig create(ValueSet values) { return new MediationLoaderConfig(values); }

    /** The class name of the network loader to start (key 8010). */
    public String getClassName() { return values == null ? null : values.stringValue(8010); }
}
