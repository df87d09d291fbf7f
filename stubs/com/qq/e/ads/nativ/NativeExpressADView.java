package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeExpressADView (not served by any registry): an express ad view (never handed out: no ad is loaded)
import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Map<String, Object> extraInfo = new HashMap<>();

    public NativeExpressADView(Context context) { super(context); }

    public void render() { }

    public void preloadVideo() { }

    public void destroy() { }

    public void setMediaListener(NativeExpressMediaListener listener) { }

    public AdData getBoundData() { return new AdData(); }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public void sendWinNotification(int price) { }

    public void sendLossNotification(int price, int reason, String adnId) { }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public String getApkInfoUrl() { return null; }

    public static class AdData {
        public int getAdPatternType() { return 0; }

        public String getTitle() { return null; }

        public String getDesc() { return null; }
    }
}
