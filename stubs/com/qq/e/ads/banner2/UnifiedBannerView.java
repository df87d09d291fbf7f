package com.qq.e.ads.banner2;

// Stand-in for the GDT (YLH) ad SDK's UnifiedBannerView (not served by any registry): answers as a network with nothing to show (no fill)
import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.NoFill;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public void setRefresh(int seconds) { }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public void sendWinNotification(int price) { }

    public void sendLossNotification(int price, int reason, String adnId) { }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public String getApkInfoUrl() { return null; }

    public void destroy() { }
}
