/*
 * Shows a full-screen coupon dialog for an ad and passes its button click on to a caller.
 * showCouponDialog serializes the AdTemplate to JSON and stores it, with the start location, in
 * the fragment arguments. onCreate parses both back, and onCreateView builds a CouponDialogView,
 * registers this fragment as its listener and binds the parsed template. The view reports either
 * the button click or the end of its exit animation, and both callbacks dismiss the dialog.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.live.AdDataModel;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment
        implements CouponDialogView.CouponDialogListener {

    private CouponDialogView dialogView;
    private AdTemplate mAdTemplate;

    /**
     * Set only through setActionListener and not kept in the arguments, so it may be null;
     * onActionClick then only dismisses.
     */
    private CouponActionListener actionListener;

    private int[] startLocation;

    /**
     * Does nothing when the activity or the template is null; startLocation is passed on unchecked
     * and may be null, which the view treats as no point to move toward.
     */
    public static void showCouponDialog(Activity activity, AdTemplate adTemplate, CouponActionListener actionListener, int[] startLocation) {
        if (adTemplate != null && activity != null) {
            String adTemplateString = adTemplate.toJson().toString();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptKt.decrypt(new byte[]{}, 245), adTemplateString);
            bundle.putIntArray(StringDecryptKt.decrypt(new byte[]{}, 103), startLocation);
            CouponDialogFragment couponDialogFragment = new CouponDialogFragment();
            couponDialogFragment.setActionListener(actionListener);
            couponDialogFragment.setArguments(bundle);
            couponDialogFragment.show(
                    activity.getFragmentManager(),
                    StringDecoder.decode(new byte[]{}, 217)
            );
        }
    }

    @Override
    public final void onActionClick() {
        dismiss();
        if (actionListener != null) {
            actionListener.onActionClick();
        }
    }

    @Override
    public final void onDismiss() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(StringDecoder.decode(new byte[]{}, 26))) {
                try {
                    String adTemplateJson = arguments.getString(StringDecryptKt.decrypt(new byte[]{}, 138));
                    // The template is created before parsing, so a missing or malformed string
                    // makes the parse throw, the exception is only logged, and mAdTemplate is left
                    // empty or partly filled rather than null; it stays null only when the key
                    // check fails.
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(adTemplateJson));
                } catch (Exception e) {
                    LogDispatcher.printStackTraceOnly(e);
                }
            }
            if (arguments.containsKey(StringDecryptKt.decrypt(new byte[]{}, 142))) {
                startLocation = arguments.getIntArray(StringDecoder.decode(new byte[]{}, 108));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        dialogView = new CouponDialogView(inflater.getContext(), container, startLocation);
        dialogView.setListener(this);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Zero padding, a match-parent layout, no dim and a transparent background let the
            // inflated view fill the window without the stock dialog frame; touches outside cannot
            // cancel it.
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialogView.bind(AdDataModel.fromTemplate(mAdTemplate));

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back-key down event keeps back presses from closing the dialog, so
                // it closes through the view's callbacks.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return dialogView.getRootView();
    }

    private void setActionListener(CouponActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface CouponActionListener {
        void onActionClick();
    }
}
