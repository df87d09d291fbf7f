/*
 * Shows a modal dialog offering a priced item. At construction it picks one of three layouts,
 * depending on which named layout resources exist in the app package. The constructor calls
 * setupContent, which reads a layout mode from preferences and resource ids by name, then hands
 * off to the amount, banner or simple builder. Each builder inflates its layout, stores the views
 * it finds in the fields, fills the price (cost given in hundredths) and a marquee message, and
 * wires close, left, right and action clicks. The click handlers read the left and right listener
 * fields only when a click happens, so the public setters may supply listeners after construction;
 * setTitle and setProgress only reach views that the simple builder looks up.
 */
package app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.StringDecoder;
import com.xxz.mfztfd.R;

import java.text.DecimalFormat;

import app.crypto.text.StringDecryptKt;
import app.core.base.util.display.DensityUtils;
import app.util.LogUtil;
import app.util.PrefsUtils;

public class AdView extends Dialog
{
    /**
     * Root content block; the amount and banner builders replace its layout params depending on
     * screen orientation.
     */
    private LinearLayout contentLayout = null;
    private LinearLayout primaryLayout = null;
    private LinearLayout secondaryLayout = null;
    /**
     * Resource ids of the two inner blocks of the banner layout, kept so that one block can be
     * anchored BELOW the other by id.
     */
    private int primaryLayoutId = 0;
    private int secondaryLayoutId = 0;
    private View leftButton = null;
    private View rightButton = null;
    /**
     * Set through the public setters; a null value means the matching click does nothing.
     */
    private View.OnClickListener leftClickListener = null;
    private View.OnClickListener rightClickListener = null;
    /**
     * Which option the amount layout's action button forwards to; starts true and is changed by
     * layoutMode and by taps on the two option rows.
     */
    private boolean leftSelected = true;
    /**
     * Read from preferences before any builder runs; the builders react only to 0 and 1, and any
     * other value leaves the XML arrangement in place.
     */
    private int layoutMode = 0;
    private ImageView closeButton = null;
    private ImageView actionButton = null;
    private TextView amountText = null;
    private TextView messageText = null;
    private ImageView bannerImage = null;
    /**
     * Only the simple builder assigns titleText, progressText and progressIcon, so with the other
     * layouts setTitle and setProgress find null and change nothing.
     */
    private TextView titleText = null;
    private TextView progressText = null;
    private ImageView progressIcon = null;

    /**
     * Builds the whole view tree at once, so every lookup and listener hookup is done before the
     * caller can reach the setters.
     */
    public AdView(Context context, int cost, String content)
    {
        super(context);
        setupContent(context, cost, content);
    }

    /**
     * Fallback used when neither named layout exists: a wrap-content window centered on screen
     * with a window background drawable. Views are looked up after setContentView because
     * Dialog.findViewById searches the installed content.
     */
    private void buildSimpleLayout(Context context, int cost, String content)
    {
        String packageName = context.getPackageName();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 17 is Gravity.CENTER and -2 is WRAP_CONTENT, so the window shrinks to its content and
        // sits in the middle of the screen.
        window.setGravity(17);
        layoutParams.width = -2;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        // Inflating with a null parent drops the root's XML layout params, so the wrap-content
        // window size set above decides the size instead.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(context.getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 201), ((StringDecryptKt) null).decryptString(new byte[]{}, 82), context.getPackageName()), null);
        ((TextView) viewGroup.findViewById(R.id.swb)).setText(((StringDecryptKt) null).decryptString(new byte[]{}, 218));
        setContentView(viewGroup);
        // The background is looked up by name at runtime; getIdentifier returns 0 when no such
        // resource exists.
        getWindow().setBackgroundDrawableResource(context.getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 222), packageName));
        // cost is in hundredths and only a positive value is shown: 1999 becomes the double 19.99
        // before the DecimalFormat pattern is applied, and then a suffix string is appended. Zero
        // or a negative cost leaves the view's XML text.
        if (cost > 0) {
            DecimalFormat amountFormatter = new DecimalFormat(((StringDecryptKt) null).decryptString(new byte[]{}, 24));
            TextView amountView = (TextView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 141), ((StringDecryptKt) null).decryptString(new byte[]{}, 133), context.getPackageName()));
            if (amountView != null) {
                amountView.setText(amountFormatter.format(cost / 100.0d) + StringDecoder.decode(new byte[]{}, 162));
            }
        }
        // An empty message leaves the text view untouched; content must not be null, since
        // length() is called on it.
        if (content.length() > 0) {
            TextView textView = (TextView) findViewById(context.getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 181), ((StringDecryptKt) null).decryptString(new byte[]{}, 30), context.getPackageName()));
            if (textView != null) {
                // Together these make a single-line marquee that repeats forever (-1). A TextView
                // marquee scrolls only while it has focus, which is why it is made focusable in
                // touch mode and asked for focus.
                textView.setHorizontallyScrolling(true);
                textView.setMarqueeRepeatLimit(-1);
                textView.setClickable(true);
                textView.setFocusableInTouchMode(true);
                textView.requestFocus();
                textView.setText(content);
            }
        }
        progressText = (TextView) findViewById(context.getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 36), ((StringDecryptKt) null).decryptString(new byte[]{}, 23), context.getPackageName()));
        progressIcon = (ImageView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 187), ((StringDecryptKt) null).decryptString(new byte[]{}, 112), context.getPackageName()));
        ImageView closeIcon = (ImageView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 128), ((StringDecryptKt) null).decryptString(new byte[]{}, 103), context.getPackageName()));
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdView.this.dismiss();
                }
            });
        }
        // Both option buttons end up hidden (8 is GONE) and become visible only when a setter
        // receives a non-null listener. The handler reads the listener field at click time rather
        // than capturing it here.
        leftButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 185), context.getPackageName()));
        View view = leftButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdView.this.leftClickListener != null) {
                        AdView.this.leftClickListener.onClick(v);
                    }
                }
            });
        }
        leftButton.setVisibility(8);
        rightButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 68), ((StringDecryptKt) null).decryptString(new byte[]{}, 68), context.getPackageName()));
        View view2 = rightButton;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdView.this.rightClickListener != null) {
                        AdView.this.rightClickListener.onClick(v);
                    }
                }
            });
        }
        rightButton.setVisibility(8);
        titleText = (TextView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 44), context.getPackageName()));
    }

    /**
     * Used when the second named layout exists: two selectable option rows and one shared action
     * button. Tapping a row only changes the selection and swaps the row backgrounds. The action
     * button then forwards to the left or right listener according to leftSelected. The tree is
     * installed only at the end, so every lookup here goes through rootView rather than through
     * the dialog.
     */
    private void buildAmountLayout(Context context, int cost, String content, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(layoutId, null);
        contentLayout = (LinearLayout) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 77), ((StringDecryptKt) null).decryptString(new byte[]{}, 92), getContext().getPackageName()));
        messageText = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 248), getContext().getPackageName()));
        amountText = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 161), getContext().getPackageName()));
        leftButton = rootView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 79), ((StringDecryptKt) null).decryptString(new byte[]{}, 42), getContext().getPackageName()));
        rightButton = rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 215), getContext().getPackageName()));
        closeButton = (ImageView) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 84), ((StringDecryptKt) null).decryptString(new byte[]{}, 68), getContext().getPackageName()));
        actionButton = (ImageView) rootView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 167), getContext().getPackageName()));
        // Two background drawables are swapped between the selected and the unselected option row.
        int selectedBgId2 = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 199), getContext().getPackageName());
        int normalBgId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 173), getContext().getPackageName());
        int buttonLayoutId = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 231), getContext().getPackageName());
        int buttonLayoutId2 = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 110), getContext().getPackageName());
        LinearLayout leftLayout2 = (LinearLayout) rootView.findViewById(buttonLayoutId);
        LinearLayout rightLayout2 = (LinearLayout) rootView.findViewById(buttonLayoutId2);
        // layoutMode picks the preselected row: 0 means left and 1 means right. Any other value
        // keeps leftSelected true and sets no backgrounds until the user taps a row.
        if (layoutMode == 0) {
            leftSelected = true;
            leftLayout2.setBackgroundResource(selectedBgId2);
            rightLayout2.setBackgroundResource(normalBgId);
        } else if (layoutMode == 1) {
            leftSelected = false;
            rightLayout2.setBackgroundResource(selectedBgId2);
            leftLayout2.setBackgroundResource(normalBgId);
        }
        // The price is in hundredths again, but here a prefix string goes before the formatted
        // number; for example, 250 is formatted from 2.5.
        if (cost > 0) {
            DecimalFormat amountFormat = new DecimalFormat(((StringDecryptKt) null).decryptString(new byte[]{}, 177));
            TextView textView = amountText;
            if (textView != null) {
                textView.setText(StringDecoder.decode(new byte[]{}, 137) + amountFormat.format(cost / 100.0d));
            }
        }
        // TextUtils.isEmpty also returns true for null, so this layout accepts a null message.
        if (!TextUtils.isEmpty(content) && messageText != null) {
            messageText.setText(content);
            messageText.setHorizontallyScrolling(true);
            messageText.setMarqueeRepeatLimit(-1);
            messageText.setClickable(true);
            messageText.setFocusableInTouchMode(true);
            messageText.requestFocus();
            // Tapping the message asks for focus again, so the marquee resumes if focus had moved
            // elsewhere.
            messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdView.this.messageText.setClickable(true);
                    AdView.this.messageText.setFocusableInTouchMode(true);
                    AdView.this.messageText.requestFocus();
                }
            });
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdView.this.dismiss();
            }
        });
        // Row taps only record the choice and update the backgrounds. Unlike the other two
        // layouts, they never call the caller's listeners.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdView.this.leftSelected = true;
                leftLayout2.setBackgroundResource(selectedBgId2);
                rightLayout2.setBackgroundResource(normalBgId);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdView.this.leftSelected = false;
                rightLayout2.setBackgroundResource(selectedBgId2);
                leftLayout2.setBackgroundResource(normalBgId);
            }
        });
        // Logs the current selection before forwarding. When the chosen side has no listener, the
        // tap does nothing.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String debugMsg = ((StringDecryptKt) null).decryptString(new byte[]{}, 186) + AdView.this.leftSelected;
                LogUtil.logDebugTrace(((StringDecryptKt) null).decryptString(new byte[]{}, 143), debugMsg);
                // Forwards the click to the listener of the currently selected option
                View.OnClickListener clickListener = AdView.this.leftSelected ? AdView.this.leftClickListener : AdView.this.rightClickListener;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        // Screen size decides the landscape adjustments. In this method the 60 dp and 350 dp
        // values are converted only to be logged.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight2 = displayMetrics.heightPixels;
        int buttonHeight3 = DensityUtils.dpToPx(getContext(), 60.0f);
        int contentHeight = DensityUtils.dpToPx(getContext(), 350.0f);
        String dimensionInfo = StringDecoder.decode(new byte[]{}, 68) + contentHeight + StringDecoder.decode(new byte[]{}, 86) + screenHeight2 + StringDecoder.decode(new byte[]{}, 29) + screenWidth + StringDecoder.decode(new byte[]{}, 107) + buttonHeight3;
        LogUtil.logDebugTrace(((StringDecryptKt) null).decryptString(new byte[]{}, 53), dimensionInfo);
        // Landscape only (width greater than height): the two text views get 12 sp text, and the
        // content block is set to 320 dp wide with wrap-content height, centered by rule 13
        // (CENTER_IN_PARENT).
        if (screenWidth > screenHeight2) {
            TextView titleView = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 61), ((StringDecryptKt) null).decryptString(new byte[]{}, 25), getContext().getPackageName()));
            TextView subtitleView = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 113), ((StringDecryptKt) null).decryptString(new byte[]{}, 27), getContext().getPackageName()));
            if (titleView != null && subtitleView != null) {
                titleView.setTextSize(12.0f);
                subtitleView.setTextSize(12.0f);
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 6));
            }
            // dialogHeight is 70% of the screen height, with 280 dp as a floor. For example, a
            // 1080 px height gives 756 px, which rises to 770 px if dpToPx returns 770 for 280 dp.
            // It is only logged with the width; the params below use just the width.
            int dialogHeight = (int) (screenHeight2 * 0.7d);
            int minHeight = DensityUtils.dpToPx(getContext(), 280.0f);
            if (dialogHeight < minHeight) {
                dialogHeight = minHeight;
            }
            int dialogWidth = DensityUtils.dpToPx(getContext(), 320.0f);
            String dialogSizeInfo = StringDecoder.decode(new byte[]{}, 25) + dialogWidth + StringDecoder.decode(new byte[]{}, 235) + dialogHeight;
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 254), dialogSizeInfo);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, -2);
            contentParams.addRule(13);
            contentLayout.setLayoutParams(contentParams);
        }
        // FEATURE_NO_TITLE (1) must be requested before setContentView, or Android throws. The
        // root then fills the window, and setupWindow makes that window full screen.
        requestWindowFeature(1);
        setContentView(rootView, new FrameLayout.LayoutParams(-1, -1));
        setupWindow();
    }

    /**
     * Used when only the first named layout exists: a content block with a banner image above it
     * and a close button. Here the left and right buttons call the caller's listeners directly.
     * The two inner blocks are stacked in an order set by layoutMode, and the content, banner and
     * close sizes are computed in pixels from the screen orientation.
     */
    private void buildBannerLayout(Context context, int cost, String content, int layoutId) {
        RelativeLayout.LayoutParams closeParams;
        int marginHorizontal;
        int marginVertical;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(layoutId, null);
        int contentLayoutId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 240), ((StringDecryptKt) null).decryptString(new byte[]{}, 34), getContext().getPackageName());
        int bannerImageId = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 114), ((StringDecryptKt) null).decryptString(new byte[]{}, 85), getContext().getPackageName());
        contentLayout = (LinearLayout) rootView.findViewById(contentLayoutId);
        bannerImage = (ImageView) rootView.findViewById(bannerImageId);
        messageText = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 4), getContext().getPackageName()));
        amountText = (TextView) rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 29), ((StringDecryptKt) null).decryptString(new byte[]{}, 116), getContext().getPackageName()));
        leftButton = rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 218), getContext().getPackageName()));
        rightButton = rootView.findViewById(getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 150), getContext().getPackageName()));
        closeButton = (ImageView) rootView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 29), ((StringDecryptKt) null).decryptString(new byte[]{}, 130), getContext().getPackageName()));
        // These ids are stored in fields because the BELOW rules that follow refer to them.
        primaryLayoutId = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 0), ((StringDecryptKt) null).decryptString(new byte[]{}, 89), getContext().getPackageName());
        secondaryLayoutId = getContext().getResources().getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 98), getContext().getPackageName());
        primaryLayout = (LinearLayout) rootView.findViewById(primaryLayoutId);
        secondaryLayout = (LinearLayout) rootView.findViewById(secondaryLayoutId);
        // The layout mode decides which of the two blocks is placed below the other
        if (layoutMode == 0) {
            // Mode 0 puts the secondary block below the primary with a 10 dp gap (rule 3 is
            // BELOW); mode 1 swaps the roles. New LayoutParams replace whatever rules the block
            // had in XML.
            RelativeLayout.LayoutParams secondaryParams = new RelativeLayout.LayoutParams(-1, -2);
            secondaryParams.addRule(3, primaryLayoutId);
            secondaryParams.topMargin = DensityUtils.dpToPx(context, 10.0f);
            secondaryLayout.setLayoutParams(secondaryParams);
        } else if (layoutMode == 1) {
            RelativeLayout.LayoutParams primaryParams = new RelativeLayout.LayoutParams(-1, -2);
            primaryParams.addRule(3, secondaryLayoutId);
            marginVertical = DensityUtils.dpToPx(context, 10.0f);
            primaryParams.topMargin = marginVertical;
            primaryLayout.setLayoutParams(primaryParams);
        }
        // The positive cost in hundredths is formatted and followed by a suffix string, as in the
        // simple layout.
        if (cost > 0) {
            DecimalFormat amountFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 112));
            if (amountText != null) {
                String amountText2 = amountFormat.format(cost / 100.0d) + ((StringDecryptKt) null).decryptString(new byte[]{}, 34);
                amountText.setText(amountText2);
            }
        }
        // Here content must be non-null, unlike the TextUtils check in the amount layout.
        if (content.length() > 0 && messageText != null) {
            messageText.setText(content);
            messageText.setHorizontallyScrolling(true);
            messageText.setMarqueeRepeatLimit(-1);
            messageText.setClickable(true);
            messageText.setFocusableInTouchMode(true);
            messageText.requestFocus();
            messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdView.this.messageText.setClickable(true);
                    AdView.this.messageText.setFocusableInTouchMode(true);
                    AdView.this.messageText.requestFocus();
                }
            });
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdView.this.dismiss();
            }
        });
        // These buttons forward straight to the stored listeners; this layout has no action button
        // and no selection state.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdView.this.leftClickListener != null) {
                    AdView.this.leftClickListener.onClick(v);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdView.this.rightClickListener != null) {
                    AdView.this.rightClickListener.onClick(v);
                }
            }
        });
        // 60 dp serves as the banner height and as an offset, and 350 dp is the content block
        // size, capped to the screen height in landscape.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight2 = displayMetrics.heightPixels;
        int buttonHeight = DensityUtils.dpToPx(getContext(), 60.0f);
        int contentHeight2 = DensityUtils.dpToPx(getContext(), 350.0f);
        String dimensionInfo = StringDecoder.decode(new byte[]{}, 214) + contentHeight2 + StringDecoder.decode(new byte[]{}, 108) + screenWidth + StringDecoder.decode(new byte[]{}, 32) + screenHeight2;
        LogUtil.logDebugMessage(((StringDecryptKt) null).decryptString(new byte[]{}, 184), dimensionInfo);
        if (screenWidth > screenHeight2) {
            // Example at density 3 on a 1920x1080 screen: 350 dp is 1050 px, which is below 1080
            // and so kept. Subtracting the 180 px banner height gives an 870 px wide block, which
            // is 840 px tall after taking off 10 dp (30 px).
            int contentHeight3 = contentHeight2 > screenHeight2 ? screenHeight2 : contentHeight2;
            int contentWidth2 = contentHeight3 - buttonHeight;
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(contentWidth2, contentWidth2 - DensityUtils.dpToPx(getContext(), 10.0f));
            contentParams.bottomMargin = buttonHeight * (-1);
            contentParams.addRule(13);
            contentLayout.setLayoutParams(contentParams);
            String contentHeightInfo = ((StringDecryptKt) null).decryptString(new byte[]{}, 211) + contentHeight3;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 144), contentHeightInfo);
            String screenHeightInfo = ((StringDecryptKt) null).decryptString(new byte[]{}, 253) + buttonHeight;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 143), screenHeightInfo);
            // The banner width is the capped size minus 70 dp on each side: 1050 - 2 * 210 = 630
            // px, at a height of 60 dp. Rules 2 (ABOVE) and 14 (CENTER_HORIZONTAL) place it
            // centered above the content, and the negative bottom margin makes it overlap the
            // block's top edge.
            int margin = DensityUtils.dpToPx(getContext(), 70.0f);
            int bannerWidth = contentHeight3 - (margin * 2);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(bannerWidth, buttonHeight);
            bannerParams.bottomMargin = DensityUtils.dpToPx(getContext(), -34.0f);
            bannerParams.topMargin = DensityUtils.dpToPx(getContext(), 10.0f);
            bannerParams.addRule(2, contentLayoutId);
            bannerParams.addRule(14);
            bannerImage.setLayoutParams(bannerParams);
            // The 40 dp close button sits to the right of the banner (rule 1 is RIGHT_OF), 10 dp
            // from it and 18 dp below the banner's top.
            int closeSize = DensityUtils.dpToPx(getContext(), 40.0f);
            closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
            closeParams.addRule(1, bannerImageId);
            marginHorizontal = DensityUtils.dpToPx(getContext(), 10.0f);
            closeParams.leftMargin = marginHorizontal;
            closeParams.topMargin = DensityUtils.dpToPx(getContext(), 18.0f);
            closeButton.setLayoutParams(closeParams);
        } else {
            // Portrait: the content fills the width less 30 dp per side at a fixed 350 dp height,
            // centered. The banner spans the width less 70 dp per side and, through its -22 dp
            // bottom margin, overlaps the content's top.
            int margin2 = DensityUtils.dpToPx(getContext(), 30.0f);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, contentHeight2);
            contentParams.rightMargin = margin2;
            contentParams.leftMargin = margin2;
            contentParams.addRule(13);
            contentLayout.setLayoutParams(contentParams);
            int margin3 = DensityUtils.dpToPx(getContext(), 70.0f);
            RelativeLayout.LayoutParams bannerParams2 = new RelativeLayout.LayoutParams(-1, buttonHeight);
            bannerParams2.rightMargin = margin3;
            bannerParams2.leftMargin = margin3;
            bannerParams2.bottomMargin = DensityUtils.dpToPx(getContext(), -22.0f);
            bannerParams2.addRule(2, contentLayoutId);
            bannerParams2.addRule(14);
            bannerImage.setLayoutParams(bannerParams2);
        }
        // Same order as the amount layout: the no-title request first, then the content, then the
        // window setup.
        requestWindowFeature(1);
        setContentView(rootView, new FrameLayout.LayoutParams(-1, -1));
        setupWindow();
    }

    /**
     * Called from the constructor before any setter. getIdentifier returns 0 for a missing
     * resource, so a positive id means that layout is present.
     */
    public void setupContent(Context context, int cost, String content) {
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        int namedId1 = resources.getIdentifier(((StringDecryptKt) null).decryptString(new byte[]{}, 139), ((StringDecryptKt) null).decryptString(new byte[]{}, 172), packageName);
        Resources resources2 = getContext().getResources();
        String packageName2 = getContext().getPackageName();
        int namedId2 = resources2.getIdentifier(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 48), packageName2);
        // The mode comes from preferences and falls back to 0 when no value is stored.
        layoutMode = PrefsUtils.getInt(((StringDecryptKt) null).decryptString(new byte[]{}, 229), ((StringDecryptKt) null).decryptString(new byte[]{}, 78), 0);
        String layoutInfo = ((StringDecryptKt) null).decryptString(new byte[]{}, 18) + layoutMode + ((StringDecryptKt) null).decryptString(new byte[]{}, 36) + cost + StringDecoder.decode(new byte[]{}, 194) + namedId1 + ((StringDecryptKt) null).decryptString(new byte[]{}, 64) + namedId2;
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 70), layoutInfo);
        // Uses the first layout resource that exists, falling back to the simple layout
        if (namedId2 > 0) {
            // When both ids exist the second one wins; the return keeps the banner and simple
            // checks from running.
            buildAmountLayout(context, cost, content, namedId2);
            return;
        }
        if (namedId1 > 0) {
            buildBannerLayout(context, cost, content, namedId1);
        } else {
            buildSimpleLayout(context, cost, content);
        }
    }

    /**
     * Only updates the view found by the simple builder. An empty title is ignored and leaves the
     * previous text, and title is dereferenced, so null is not accepted.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title.length() > 0 && titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * progress is a fraction: 0.42 becomes 42, placed between a prefix and a suffix string, and
     * truncation makes 0.999 show 99. A value of 0 or below changes nothing; the text and icon
     * become visible (0 is VISIBLE) only on a positive value.
     */
    public void setProgress(float progress) {
        if (progress > 0.0f && progressText != null) {
            String progressText2 = StringDecoder.decode(new byte[]{}, 242) + ((int) (progress * 100.0f)) + ((StringDecryptKt) null).decryptString(new byte[]{}, 245);
            progressText.setText(progressText2);
            progressText.setVisibility(0);
            progressIcon.setVisibility(0);
        }
    }

    /**
     * A non-null listener shows the button and null hides it (8 is GONE). The button view must
     * exist, since it is dereferenced without a check.
     */
    public void setLeftButtonListener(View.OnClickListener listener) {
        boolean isVisible = listener != null;
        leftButton.setVisibility(isVisible ? 0 : 8);
        leftClickListener = listener;
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        boolean isVisible = listener != null;
        rightButton.setVisibility(isVisible ? 0 : 8);
        rightClickListener = listener;
    }

    /**
     * Turns the dialog window into a full-screen transparent overlay above a half-dimmed
     * background, so the inflated root's own layout decides what is seen.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // FLAG_FULLSCREEN | FLAG_DIM_BEHIND
            window.addFlags(1026);
            // Clearing the decor padding and sizing the window to MATCH_PARENT (-1) removes the
            // default dialog inset, so the root fills the whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
            window.setDimAmount(0.5f);
        }
    }
}
