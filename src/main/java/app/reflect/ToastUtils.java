/*
 * Shows messages through one Toast kept in currentToast and made with the application context from
 * AppManager. The three-argument showToast does the work. The shorter overloads pass a bit mask to
 * showToast$default, which replaces omitted arguments with defaults. A toast still on screen is
 * not reused and a new one takes its place. A hidden toast gets its duration, gravity, offset and
 * text updated in place before show.
 */
package app.reflect;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.lifecycle.monitor.AppManager;
import kotlin.jvm.JvmOverloads;

public final class ToastUtils {
    public static final ToastUtils INSTANCE;
    /**
     * Shared by every call; only showToast assigns it.
     */
    private static Toast currentToast;

    private ToastUtils() {
    }

    /**
     * Bit 2 resets isCenter to false and bit 4 resets duration to 0; marker is ignored. For
     * example, showToast(msg) passes 6, so both defaults apply.
     */
    public static void showToast$default(ToastUtils utils, String msg, boolean isCenter, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isCenter = false;
        }

        if ((mask & 4) != 0) {
            duration = 0;
        }

        utils.showToast(msg, isCenter, duration);
    }

    @JvmOverloads
    public final void showToast(String msg, boolean isCenter, int duration) {
        // A null or empty message shows nothing and leaves currentToast unchanged.
        if (!TextUtils.isEmpty(msg)) {
            Application app = AppManager.utils.getApplication();
            Toast toast;
            if (currentToast != null) {
                toast = currentToast;
                boolean shown;
                if (toast != null) {
                    View view = toast.getView();
                    // A toast with no view counts as not shown, so it is reused.
                    if (view != null) {
                        boolean isShown = view.isShown();
                        shown = isShown == true;
                    } else {
                        shown = false;
                    }
                } else {
                    shown = false;
                }

                if (shown) {
                    currentToast = Toast.makeText(app.getApplicationContext(), msg, duration);
                }
            } else {
                currentToast = Toast.makeText(app.getApplicationContext(), msg, duration);
            }

            boolean matchValue = true;
            boolean sameDuration;
            if (currentToast == null || duration != currentToast.getDuration()) {
                sameDuration = false;
            } else {
                sameDuration = true;
            }

            boolean keepDuration;
            if (sameDuration) {
                keepDuration = matchValue == true;
            } else {
                keepDuration = false;
            }

            // matchValue is always true, so setDuration runs only when the requested duration
            // differs from the toast's current one.
            if (!keepDuration) {
                toast = currentToast;
                if (toast != null) {
                    toast.setDuration(duration);
                }
            }

            byte gravity;
            if (isCenter) {
                // 17 is Gravity.CENTER and 80 is Gravity.BOTTOM.
                gravity = 17;
            } else {
                gravity = 80;
            }

            toast = currentToast;
            if (toast != null) {
                // The vertical offset is a tenth of the screen height, for example 240 px on a
                // 2400 px screen.
                toast.setGravity(gravity, 0, ScreenUtils.getScreenHeight(app) / 10);
            }

            toast = currentToast;
            if (toast != null) {
                toast.setText(msg);
            }

            toast = currentToast;
            if (toast != null) {
                toast.show();
            }

        }
    }

    @JvmOverloads
    public final void showToast(String msg, boolean isCenter) {
        // Mask 4 keeps the given isCenter and applies the default duration 0.
        showToast$default(this, msg, isCenter, 0, 4, null);
    }

    @JvmOverloads
    public final void showToast(String msg) {
        showToast$default(this, msg, false, 0, 6, null);
    }

    static {
        ToastUtils util = new ToastUtils();
        INSTANCE = util;
    }
}
