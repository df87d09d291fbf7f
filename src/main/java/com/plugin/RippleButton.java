/*
 * Draws a round call-to-action button with two expanding, fading ripple rings and three dots that
 * slide and fade in a loop. The constructor only creates and adds the child views. The first
 * onMeasure that has a positive exact width and height derives the button size, lays out the
 * children and starts every animator. All AnimatorSets collect in animators, which
 * onDetachedFromWindow cancels and empties.
 */
package com.plugin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.text.StringDecoder;
import com.xxz.game.R;

import java.util.ArrayList;
import java.util.List;

import app.display.util.DisplayUtils;
import app.crypto.text.StringDecryptKt;

public class RippleButton
        extends RelativeLayout {
    private RoundedImageView rippleOne;
    private RoundedImageView rippleTwo;
    private RoundedImageView buttonCircle;
    private TextView label;
    /**
     * These hold the last exact measured size in pixels. Both stay 0 until an EXACTLY measure spec
     * arrives, and until then no animation is built.
     */
    private int width, height;
    /**
     * Set once the animations are built, so repeated measure passes do not add duplicate
     * animators.
     */
    private boolean sized;
    private ImageView dotOne, dotTwo, dotThree;
    /**
     * Holds every ripple and dot animator so they can be started together and cancelled on detach.
     */
    private List<AnimatorSet> animators = new ArrayList<>();

    public RippleButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public RippleButton(Context context,
                        AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public RippleButton(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rippleOne = new RoundedImageView(getContext());
        rippleTwo = new RoundedImageView(getContext());
        buttonCircle = new RoundedImageView(getContext());
        label = new TextView(getContext());
        dotOne = new ImageView(getContext());
        dotTwo = new ImageView(getContext());
        dotThree = new ImageView(getContext());
        // Add order sets z-order: ripples sit behind the solid circle, with the label and dots on
        // top. Adding here also gives each child RelativeLayout.LayoutParams, which sizeRipple and
        // startAnimations cast and edit.
        addView(rippleOne);
        addView(rippleTwo);
        addView(buttonCircle);
        addView(label);
        addView(dotOne);
        addView(dotTwo);
        addView(dotThree);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setId(R.id.em2);
        label.setGravity(Gravity.CENTER);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextColor(Color.WHITE);
        label.setTextSize(DisplayUtils.dpToPx(getContext(), 9f));

    }


    /**
     * Centers the view at the given size and sets its corner radius to half the height. A view
     * wider than it is tall therefore draws as a pill, and a square view draws as a circle.
     */
    private void sizeRipple(RoundedImageView view, int width, int height) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
        view.setRadius(height / 2);
    }

    /**
     * Places a square dot, one fifth of the button height per side, vertically centered and pinned
     * to the parent's right edge. It then derives the travel distance top that its animation uses.
     */
    private void placeDot(ImageView imageView,
                          long startDelay,
                          int buttonWidth,
                          int buttonHeight) {


        int space = DisplayUtils.dpToPx(getContext(), 10);
        LayoutParams p = new LayoutParams(buttonHeight / 5, buttonHeight / 5);
        int eight = (width - buttonWidth / 2) / 2;
        int x = (buttonHeight / 2) / 2;
        p.rightMargin = eight - x;
        p.addRule(ALIGN_PARENT_RIGHT);
        p.addRule(CENTER_VERTICAL);

        imageView.setLayoutParams(p);
        // Example with width 300, buttonWidth 240 and buttonHeight 60: eight = (300 - 120) / 2 =
        // 90, x = 15 and rightMargin = 75, so top = 75 - 30 - space; if space is 30 px, top is 15.
        int top = p.rightMargin - ((width - buttonWidth) / 2) - space;

        //create animator
        AnimatorSet animatorSet = createDotAnimation(imageView, startDelay, top);
        animators.add(animatorSet);

    }

    private void startAnimations(int buttonWidth, int buttonHeight) {
        // The solid circle and the first ripple get the same size, so each ring starts directly
        // under the button and grows outward from there.
        sizeRipple(buttonCircle, buttonWidth, buttonHeight);
        sizeRipple(rippleOne, buttonWidth, buttonHeight);
        AnimatorSet animatorSet1 = createRippleAnimation(rippleOne, 0, buttonWidth, buttonHeight);
        animators.add(animatorSet1);
        sizeRipple(rippleTwo, buttonWidth, buttonHeight);
        // The second ripple starts 1000 ms later, half of the 2000 ms cycle, so the two rings
        // alternate.
        AnimatorSet animatorSet2 = createRippleAnimation(rippleTwo, 1000, buttonWidth, buttonHeight);
        animators.add(animatorSet2);
        LayoutParams params = (LayoutParams) label.getLayoutParams();
        params.height = buttonHeight;
        params.width = buttonWidth;
        params.addRule(CENTER_IN_PARENT);
        label.setLayoutParams(params);
        dotOne.setImageResource(R.drawable.c1k);
        dotTwo.setImageResource(R.drawable.c1k);
        dotThree.setImageResource(R.drawable.c1k);
        // Dot delays of 0, 400 and 800 ms stagger the three dots across the cycle.
        placeDot(dotOne, 0, buttonWidth, buttonHeight);
        placeDot(dotTwo, 400, buttonWidth, buttonHeight);
        placeDot(dotThree, 800, buttonWidth, buttonHeight);
        // All animators start together here, each offset by its own start delay.
        for (AnimatorSet set : animators) {
            set.start();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_mod = MeasureSpec.getMode(widthMeasureSpec);
        int width_size = MeasureSpec.getSize(widthMeasureSpec);
        int height_mod = MeasureSpec.getMode(heightMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);
        // Only exact specs update the stored size; AT_MOST or UNSPECIFIED keep the previous value.
        // A wrap_content dimension alone therefore never starts the animations.
        if (width_mod == MeasureSpec.EXACTLY) {
            width = width_size;
        }
        if (height_mod == MeasureSpec.EXACTLY) {
            height = height_size;
        }
        if (!sized && width > 0 && height > 0) {
            sized = true;
            // The button is two thirds of the height tall and at most five times that wide, capped
            // at four fifths of the view width. Example: a 300 x 90 view gives buttonHeight 60,
            // width33 240 and xwidth 300, so buttonWidth is 240.
            int buttonHeight = height * 2 / 3;
            int width33 = width * 4 / 5;
            int xwidth = buttonHeight * 5;
            int buttonWidth =
                    Math.min(xwidth, width33);
            startAnimations(buttonWidth, buttonHeight);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cancelling stops the infinite repeats, and clearing drops the references. sized
            // stays true, so a later measure pass does not rebuild the animators.
            for (AnimatorSet set : animators) {
                set.cancel();
            }
            animators.clear();
        } catch (Exception ex) {
        }

    }

    /**
     * Exposes the label so callers can set its text.
     */
    public TextView getButtonView() {
        return label;
    }

    /**
     * The argument is used as a color value, because ColorDrawable takes an ARGB int.
     */
    public void setButtonColor(int resId) {
        ColorDrawable colorDrawable = new ColorDrawable(resId);
        buttonCircle.setImageDrawable(colorDrawable);
    }

    public void setRipplesColor(int resId) {
        ColorDrawable colorDrawable = new ColorDrawable(resId);
        rippleOne.setImageDrawable(colorDrawable);
        rippleTwo.setImageDrawable(colorDrawable);
    }

    /**
     * Grows a ring by k pixels in each dimension while fading it out. Example from a 300 x 90 view
     * with a 240 x 60 button: k = (90 - 60) * 2 / 3 = 20, h = 260 / 240 ≈ 1.083 and v = 80 / 60 ≈
     * 1.333. The animators built from h and v therefore step 1 → 1.056 → 1.083 and 1 → 1.222 →
     * 1.333.
     */
    private AnimatorSet createRippleAnimation(RoundedImageView view,
                                              long startDelay,
                                              int buttonWidth,
                                              int buttonHeight) {
        AnimatorSet animatorSet = new AnimatorSet();
        int k = (height - buttonHeight) * 2 / 3;
        float h = (buttonWidth + k) * 1f / buttonWidth;
        float v = (buttonHeight + k) * 1f / buttonHeight;
        String type = StringDecoder.decode(new byte[]{}, 105);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, type, 1f, 1 + (h - 1) * 2f / 3, h);
        String type1 = StringDecoder.decode(new byte[]{}, 86);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, type1, 1f, 1 + (v - 1) * 2f / 3, v);
        String type2 = StringDecryptKt.decryptString(new byte[]{}, 107);
        // The third animator steps 1 → 0.7 → 0 on the property it names, with three keyframes like
        // the other two.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, type2, 1f, 0.7f, 0f);
        scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
        // Duration and delay set on the set apply to each child animator, and every child repeats
        // forever.
        animatorSet.setDuration(2000);
        animatorSet.setStartDelay(startDelay);
        animatorSet.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        return animatorSet;
    }

    /**
     * Builds the slide from 40 keyframes: 35 evenly spaced values starting at 0, then five steps
     * that end exactly at top. With top = 15: v = 0.5 and q ≈ 0.414, so the first run ends near
     * 14.09 and the tail is 14.6, 14.7, 14.8, 14.9, 15.0.
     */
    private AnimatorSet createDotAnimation(View view,
                                           long startDelay,
                                           int top) {
        AnimatorSet animatorSet = new AnimatorSet();
        float v = top / 30f;
        float q = (30 - 1) * v / 35;
        // Exactly 40 slots: the two loops fill indices 0–34 and 35–39, matching the 40 keyframes
        // of the second animator so both share one timeline.
        float kwargs[] = new float[40];
        for (int i = 0; i < 35; i++) {
            kwargs[i] = q * i;
        }
        float v1 = v / 5;
        for (int i = 0; i < 5; i++) {
            float k = top - v + (i + 1) * v1;
            kwargs[35 + i] = k;
        }

        String name = StringDecryptKt.decryptString(new byte[]{}, 54);
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, name, kwargs);
        // The 40 values rise from 0 to 1 over the first eleven keyframes, hold at 1, then fall
        // evenly in steps of 1/24 back to 0.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 213),
                0.0F, 0.15F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
                1.0F, 0.9583334F, 0.9166667F, 0.875F, 0.8333334F, 0.7916667F, 0.75F, 0.7083334F, 0.6666667F, 0.625F,
                0.5833334F, 0.5416667F, 0.5F, 0.45833334F, 0.4166667F, 0.375F, 0.33333334F, 0.2916667F, 0.25F,
                0.20833334F, 0.16666667F, 0.125F, 0.083333336F, 0.041666668F, 0.0F);
        moveAnim.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(2000);
        animatorSet.setStartDelay(startDelay);
        animatorSet.play(moveAnim).with(alphaAnim);
        return animatorSet;
    }
}
