/*
 * Holds one fixed integer resource id for other code to use.
 */
package ad.express.loader;

public final class AdResIds {
    public static final int resId = 2131230829;
}
