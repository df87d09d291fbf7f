package com.bykv.vk.openvk.api.proto;

// Stand-in for the CSJ (Pangle) ad SDK's Bridge (not served by any registry): the bridge of its protocol
public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> returnType);

    ValueSet values();
}
