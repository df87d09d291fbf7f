/*
 * Single-method contract that hands callers an Activity on demand, as NativeBridge.request
 * expects.
 */
package app.core.bridge;

import android.app.Activity;

/**
 * Activity 提供者
 */
public interface ActivityProvider {
    Activity getActivity();
}
