/*
 * Two inlined int constants for theme names; the class is not instantiable.
 */
package com.norvivel.online;

public final class style {
    private style() {
    }

    public static final int AppBaseTheme = 2131886103;
    public static final int AppTheme = 2131886119;
}
