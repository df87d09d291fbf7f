/*
 * Declares two Context-based queries: a window's bounds and whether it is shown.
 */
package app.display.cutout;

import android.content.Context;
import android.graphics.Rect;

public interface WindowChecker {

    Rect getWindowRect(Context context);

    boolean isWindowShown(Context context);
}
