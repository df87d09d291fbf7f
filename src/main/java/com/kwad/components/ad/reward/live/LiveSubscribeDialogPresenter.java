/*
 * Builds the content view of a follow dialog for an ad. The constructor inflates one of two
 * layouts depending on whether AdInfoHelper reports a live ad; both layouts share the view ids
 * that initViews looks up. bind fills the icon, a colored title, the content texts and the video
 * detail text from a RewardDialogView. Button clicks dismiss the DialogFragment and report the
 * outcome through the optional DialogCallback.
 */
package com.kwad.components.ad.reward.live;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardDialogHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 直播关注对话框
 */
public final class LiveSubscribeDialogPresenter extends BaseDialogPresenter
        implements View.OnClickListener {

    private TextView titleView;
    private ImageView iconView;
    private TextView contentTxtView;
    private TextView contentView;
    private View continueButton;
    private View denyButton;
    private View closeButton;
    private TextView videoDetailView;
    private ViewGroup rootView;
    /**
     * May be null; every use in onClick checks it first.
     */
    private RewardDialogHelper.DialogCallback callback;
    private DialogFragment dialog;

    /**
     * Inflates with attachToRoot false, so the view is returned unattached and the caller has to
     * add getRootView() to its dialog.
     */
    public LiveSubscribeDialogPresenter(
            DialogFragment dialog, AdTemplate adTemplate, LayoutInflater inflater, ViewGroup parent, RewardDialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (AdInfoHelper.isLiveAd(adInfo)) {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_origin_dialog, parent, false);
            initViews(true);
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_subscribe_dialog, parent, false);
            initViews(false);
        }

    }

    /**
     * The live-ad layout hides the close button, so the dialog is left through continue or deny.
     * The listener is still attached to it.
     */
    private void initViews(boolean isOrigin) {
        closeButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_close);
        titleView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_title);
        iconView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_icon);
        contentTxtView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content_txt);
        contentView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content);
        continueButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_continue);
        denyButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_deny);
        videoDetailView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_vide_detail);
        if (isOrigin) {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        videoDetailView.setOnClickListener(this);
    }

    /**
     * The avatar is loaded as a circle, and the default user avatar is passed as the fallback
     * drawable.
     */
    public void bind(RewardDialogHelper.RewardDialogView rewardDialogView) {
        String avatarUrl = rewardDialogView.getIconUrl();
        Drawable defaultIcon = rootView.getContext().getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(iconView, avatarUrl, defaultIcon);
        CharSequence sourceTitle = rewardDialogView.getTitle();
        // Without a title or title view the title keeps its layout text. Two spans color parts of
        // the title with the main reward color.
        if (titleView != null && sourceTitle != null) {
            SpannableString title = new SpannableString(sourceTitle);
            int pink = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            title.setSpan(new ForegroundColorSpan(pink),
                    StringDecryptKt.decryptString(new byte[]{}, 136).indexOf(StringDecryptKt.decryptString(new byte[]{}, 113)) + 2,
                    StringDecoder.decode(new byte[]{}, 117).indexOf(StringDecryptKt.decryptString(new byte[]{}, 99)),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Colors the last two characters; for a 10-character title these are indexes 8 and 9.
            // A title shorter than two characters gives a negative start, which
            // SpannableString.setSpan rejects with an exception.
            title.setSpan(new ForegroundColorSpan(pink),
                    sourceTitle.length() - 2,
                    sourceTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(title);
        }
        contentView.setText(rewardDialogView.getContent());
        contentTxtView.setText(rewardDialogView.getContentText());
        // videoDetailValue is inserted into a format string to build the detail link text.
        videoDetailView.setText(String.format(StringDecryptKt.decryptString(new byte[]{}, 22), rewardDialogView.videoDetailValue));
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * Close and continue both dismiss and then call onDialogContinue, and deny dismisses and calls
     * onDialogClose(false). The video detail link leaves the dialog open and only reports item
     * click 131 with 2.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            dialog.dismiss();
            if (this.callback != null) {
                this.callback.onDialogContinue();
            }
        } else if (v.equals(continueButton)) {
            dialog.dismiss();
            if (this.callback != null) {
                this.callback.onDialogContinue();
            }
        } else if (v.equals(denyButton)) {
            dialog.dismiss();
            if (this.callback != null) {
                this.callback.onDialogClose(false);
            }
        } else if (v.equals(videoDetailView)) {
            if (this.callback != null) {
                this.callback.onDialogItemClick(131, 2);
            }
        }
    }
}
