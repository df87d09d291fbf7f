// Stand-in for the Kuaishou ad SDK's ViewSizeUpdater (not served by any registry): an animator listener that lets its
// subclass change a view's layout params from the animated value, then applies them.
package com.kwad.components.ad.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public ViewSizeUpdater(View view) { this.view = view; }

    public abstract void update(ViewGroup.LayoutParams layoutParams, Object value);

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        update(lp, animator.getAnimatedValue());
        view.setLayoutParams(lp);
    }
}
