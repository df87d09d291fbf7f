package app.core.util;

import app.core2.FragmentUtils;

/**
 * 尺寸计算帮助类
 */
public final class DimensionUtil {
    public static final DimensionUtil INSTANCE = new DimensionUtil();
    
    public final int spToPx(float f) {
        return (int) ((FragmentUtils.getApplication().getResources().getDisplayMetrics().scaledDensity * f) + 0.5f);
    }
    
    public final int dpToPx(float f) {
        return (int) ((FragmentUtils.getApplication().getResources().getDisplayMetrics().density * f) + 0.5f);
    }
}
