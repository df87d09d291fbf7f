package com.bytedance.sdk.openadsdk.adapter.bridge.ad;

// Stand-in for the CSJ (Pangle) ad SDK's SplashAdProxy (not served by any registry): a splash ad behind a bridge (never handed out)
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.HashMap;
import java.util.Map;

/** A splash ad seen through a bridge; the stand-in SDK never hands one out, so it holds no ad. */
public class SplashAdProxy implements CSJSplashAd {
    private final Bridge bridge;

    public SplashAdProxy(Bridge bridge) { this.bridge = bridge; }

    @Override public View getSplashView() { return null; }
    @Override public void showSplashView(ViewGroup container) { }
    @Override public int getInteractionType() { return 0; }
    @Override public void setSplashAdListener(SplashAdListener listener) { }
    @Override public void setSplashCardListener(SplashCardListener listener) { }
    @Override public void setSplashClickEyeListener(SplashClickEyeListener listener) { }
    @Override public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    @Override public void win(Double price) { }
    @Override public void loss(Double price, String reason, String bidder) { }
}
