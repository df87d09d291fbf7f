package com.bytedance.sdk.openadsdk.adapter.bridge.ad;

// Stand-in for the CSJ (Pangle) ad SDK's BridgeConverter (not served by any registry): casts an object to a bridge
import com.bykv.vk.openvk.api.proto.Bridge;

public final class BridgeConverter {
    public static Bridge convert(Object o) { return o instanceof Bridge ? (Bridge) o : null; }
}
