/*
 * Collects view resource ids as constants: the reward video view, its skip control, and the bottom
 * text and image views.
 */
package app.splash;

public final class ViewIds {

    public static final int rewardVideoView = R.id.reward_video_view;

    /** 跳过按钮 */
    public static final int skipView = R.id.tvSkipView;

    public static final int adBottomTextView = R.id.adBottomTextView;

    public static final int adBottomImageView = R.id.adBottomImageView;
}
