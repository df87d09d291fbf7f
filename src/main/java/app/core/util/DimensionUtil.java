/*
 * Converts sp and dp to whole pixels using the application's display metrics. It adds 0.5 before
 * truncating, so positive results round to the nearest pixel: at density 1.5, 15dp gives 22.5 +
 * 0.5 = 23.
 */
package app.core.util;

import app.base.AppHolder;

/**
 * 尺寸计算帮助类
 */
public final class DimensionUtil {
    public static final DimensionUtil INSTANCE = new DimensionUtil();
    
    public static int spToPx(float f) {
        return (int) ((AppHolder.getApplication().getResources().getDisplayMetrics().scaledDensity * f) + 0.5f);
    }
    
    public static int dpToPx(float f) {
        return (int) ((AppHolder.getApplication().getResources().getDisplayMetrics().density * f) + 0.5f);
    }
}
