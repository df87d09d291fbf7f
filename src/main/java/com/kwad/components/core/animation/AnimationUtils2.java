/*
 * Builds Android animators for a View that are returned without being started, so the caller
 * decides when to call start(). One builds a six-step swing, one changes height by rewriting
 * layout params on each frame, one changes translationY, one fades in or out and toggles
 * visibility, and one runs a single property tween on a fixed curve. animateHeight differs in that
 * it already resizes the view to fromValue when it is called. Every height write goes through
 * setViewHeight, so the view must already carry layout params.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class AnimationUtils2 {
    /**
     * 创建来回摆动的动画序列
     *
     * @param target 动画目标
     * @param delay  首尾两段动画的时长，中间三段为其两倍
     * @param range  摆动的幅度
     */
    public static Animator createBounceAnimator(
            View target, @Nullable Interpolator interpolator, long delay, float range) {
        // The six steps play one after another, so the total is 300 + delay + 3 × (2 × delay) +
        // delay ms; with delay 100 that is 300 + 100 + 600 + 100 = 1100 ms.
        AnimatorSet animatorSet = new AnimatorSet();

        // A null interpolator is replaced by a cubic-bezier path curve; only the second and fourth
        // steps receive it, and the other steps keep the default interpolator.
        if (interpolator == null) {
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        }
        // Animates from 1 to 1, so this step holds the value for 300 ms before the swing begins.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(
                target, StringDecryptKt.decryptString(
                        new byte[]{}, 102), 1, 1);
        animatorAlpha.setDuration(300);

        // First step moves from rest (0) to +range in delay ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                target, StringDecryptKt.decryptString(
                        new byte[]{},
                        120), 0, range).setDuration(delay);

        // The middle steps cross the full span from +range to -range, which is twice the distance
        // of the first and last steps, so doubling the duration keeps the same speed.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, StringDecoder.decode(
                new byte[]{},
                127), range, -range).setDuration(delay * 2);
        animator2.setInterpolator(interpolator);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(
                target, StringDecoder.decode(
                        new byte[]{},
                        168), -range, range).setDuration(delay * 2);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(
                target, StringDecoder.decode(
                        new byte[]{},
                        252), range, -range).setDuration(delay * 2);
        animator4.setInterpolator(interpolator);

        // Last step returns from -range to 0, ending where the first began; for range 10 the
        // values run 0, 10, -10, 10, -10, 0.
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(
                target, StringDecoder.decode(
                        new byte[]{},
                        187), -range, 0).setDuration(delay);

        animatorSet.playSequentially(animatorAlpha, animator1, animator2, animator3, animator4, animator5);
        return animatorSet;
    }

    /**
     * 执行平滑动画来改变View的高度
     * 1、创建动画，并注册更新监听，应用到View上
     * 2、创建时，先设置View到计算开始值
     * 3、注册动画监听，动画结束或者取消，都设置为最终的目标值【重要】
     *
     * @param view      操作的View实例
     * @param fromValue 开始的高度
     * @param toValue   结束的高度
     * @return ValueAnimator
     */
    public static ValueAnimator animateHeight(View view, int fromValue, int toValue) {
        // 先设置View的高度
        setViewHeight(view, fromValue);

        // 创建动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
        // Each frame copies the animated int straight into the layout params height through
        // setHeight.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                AnimationUtils2.setHeight(view, value);
            }
        });

        // 动画结束或取消时执行此监听
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            // Both end and cancel snap the view to toValue, so a stopped animation does not leave
            // the view at an in-between height.
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimationUtils2.setHeight(view, toValue);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                AnimationUtils2.setHeight(view, toValue);
            }
        });

        return valueAnimator;
    }

    /**
     * 创建translationY的动画
     */
    public static ValueAnimator animateTranslationY(final View view, int from, int to) {
        // Only int values are produced and no target or duration is set here; the listener copies
        // each value into translationY, and the duration is the ValueAnimator default unless the
        // caller sets one.
        ValueAnimator animator = ObjectAnimator.ofInt(new int[]{from, to});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
        return animator;
    }

    /**
     * 修改透明度，
     *
     * @param visible true: 改变透明度 从0-1，false：从1-0改变透明度，并设置为GONE
     */
    public static ValueAnimator animateAlpha(final View view, final boolean visible) {
        // visible true runs alpha 0 to 1 and false runs 1 to 0, always over 300 ms on the fixed
        // curve below.
        float from = visible ? 0 : 1;
        float to = visible ? 1 : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0f, 0.6f, 1f));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 消失 - 显示
                if (visible) {
                    view.setAlpha(0);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 显示 - 消失
                if (!visible) {
                    view.setAlpha(0);
                    view.setVisibility(View.GONE);
                }
            }
        });
        return animator;
    }

    /**
     * 设置View的高度
     *
     * @param view   操作的View实例
     * @param height 高度
     */
    private static void setViewHeight(View view, int height) {
        // The view must already have layout params; the same object is changed and set back so
        // that the new height is applied.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 设置View的高度
     *
     * @param view  操作的View实例
     * @param value 高度
     */
    public static void setHeight(View view, int value) {
        setViewHeight(view, value);
    }

    /**
     * Returns null for a null target; otherwise it tweens one float property over 300 ms, running
     * from yEnd to yStart in that order.
     */
    public static Animator createPropertyAnimator(View target, @Nullable Interpolator interpolator, float yEnd, float yStart) {
        if (target == null) {
            return null;
        }
        // 始终使用固定的插值器，不使用传入的值
        interpolator = PathInterpolatorCompat.create(0.f, 0.f, 0.58f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, StringDecryptKt.decryptString(new byte[]{}, 65), yEnd, yStart);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
