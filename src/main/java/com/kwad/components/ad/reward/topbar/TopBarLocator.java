/*
 * Locates a marker text view and reports its vertical screen position. getTopOffset starts from
 * the activity's content view and walks the view tree depth-first for the first TextView whose
 * content description equals a decoded target string. It then reads that view's on-screen
 * location. A null or finishing activity, a content view that is not a group, or no match all give
 * -1.
 */
package com.kwad.components.ad.reward.topbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crypto.text.StringDecryptKt;

/**
 * Android 上，可以通过 contentdescription + textview 来定位控件坐标
 */
public final class TopBarLocator {

    /**
     * 返回页面上带有指定 contentdescription 的 TextView 在屏幕上的 Y 坐标，找不到时返回 -1
     */
    public static int getTopOffset(Activity activity) {
        // A null or finishing activity returns -1 without touching its window.
        if (activity != null && !activity.isFinishing()) {
            View child = activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            if (child instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) child;
                TextView descriptedTextView = findDescribedTextView(parent);
                if (descriptedTextView != null) {
                    return getLocationY(descriptedTextView);
                }
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getLocationY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        final int[] location = new int[2];
        // getLocationOnScreen fills the array as x then y in screen pixels, so index 1 is the Y
        // coordinate.
        textView.getLocationOnScreen(location);
        return location[1];
    }

    private static TextView findDescribedTextView(ViewGroup layout) {
        if (layout == null) {
            return null;
        }
        final int childCount = layout.getChildCount();
        // Children are visited in index order, and a nested group is searched completely before
        // its later siblings. The first match in depth-first order therefore wins.
        for (int i = 0; i < childCount; ++i) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                // A group with no match returns null, and the loop goes on to the next sibling.
                TextView vChild = findDescribedTextView((ViewGroup) view);
                if (vChild != null) {
                    return vChild;
                }
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (isDescribedText(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static boolean isDescribedText(TextView view) {
        if (view != null) {
            final CharSequence description = view.getContentDescription();
            final String targetDescription = StringDecryptKt.decryptString(new byte[]{}, 187);
            // String.equals is called with a CharSequence, so only a description that is itself an
            // equal String matches. A null description never matches.
            if (targetDescription.equals(description)) {
                return true;
            }
        }
        return false;
    }
}
