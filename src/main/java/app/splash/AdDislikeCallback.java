/*
 * Reacts to the dislike dialog of a loaded native ad. Choosing an option tears down that ad's
 * banner through the owning loader, and opening the dialog marks the ad as shown.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class AdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final NativeLoadListener listener;

    public AdDislikeCallback(NativeLoadListener listener) {

        this.listener = listener;
    }

    /**
     * 点击了Dislike弹窗中的选项
     */
    @Override
    public void onSelected(int i, String s, boolean b) {
        listener.loader.removeAd(listener.adInfo);
    }

    /**
     * 取消dislike弹窗的展示
     */
    @Override
    public void onCancel() {

    }

    /**
     * dislike弹窗展示的回调
     */
    @Override
    public void onShow() {
        listener.adInfo.markShown();
    }
}
