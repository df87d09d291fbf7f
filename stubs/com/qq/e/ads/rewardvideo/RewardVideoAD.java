package com.qq.e.ads.rewardvideo;

// Stand-in for the GDT (YLH) ad SDK's RewardVideoAD (not served by any registry): answers as a network with nothing to show (no fill)
import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.NoFill;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this(context, posId, listener, true); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this.listener = listener; }

    public void loadAD() {
        if (listener != null) NoFill.post(() -> listener.onError(NoFill.error()));
    }

    public void showAD() { }

    public void showAD(Activity activity) { }

    public boolean hasShown() { return false; }

    public long getExpireTimestamp() { return 0L; }

    public int getVideoDuration() { return 0; }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }
}
