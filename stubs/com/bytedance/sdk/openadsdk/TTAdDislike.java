package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTAdDislike (not served by any registry): the dislike dialog
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);
}
