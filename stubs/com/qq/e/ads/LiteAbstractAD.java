package com.qq.e.ads;

// Stand-in for the GDT (YLH) ad SDK's LiteAbstractAD (not served by any registry): the common base of the ad objects; no ad, no price
import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();

    /** No ad was loaded, so there is no price. */
    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public void setBidECPM(int price) { }

    public void sendWinNotification(int price) { }

    public void sendWinNotification(Map<String, Object> map) { }

    public void sendLossNotification(int price, int reason, String adnId) { }

    public void sendLossNotification(Map<String, Object> map) { }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public String getApkInfoUrl() { return null; }

    public boolean isValid() { return false; }
}
