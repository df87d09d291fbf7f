/*
 * Immutable value holding a badge's integer type, float radius and drawable resource id, with
 * data-class style accessors, positional components, a copy with per-property defaults, and
 * equality and hashing over all three properties.
 */
package app.ui.adapter;

import androidx.annotation.DrawableRes;

import com.util.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class BadgeStyle {
    private final int type;
    private final float radius;

    @DrawableRes
    private final int iconRes;

    public BadgeStyle(int type, float radius, @DrawableRes int iconRes) {
        this.type = type;
        this.radius = radius;
        this.iconRes = iconRes;
    }

    public final int getType() {
        return type;
    }

    public final float getRadius() {
        return radius;
    }

    @DrawableRes
    public final int getIconRes() {
        return iconRes;
    }

    /**
     * Positional accessors follow constructor order: type, then radius, then icon resource.
     */
    public final int component1() {
        return type;
    }

    public final float component2() {
        return radius;
    }

    public final int component3() {
        return iconRes;
    }

    public final BadgeStyle copy(int type, float radius, @DrawableRes int iconRes) {
        return new BadgeStyle(type, radius, iconRes);
    }

    // Each bit set in mask keeps the current value of that property instead of the given one.
    public static BadgeStyle copy$default(BadgeStyle badgeStyle, int type, float radius, int iconRes, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, so type and iconRes are kept from badgeStyle and only
        // the given radius is used.
        return badgeStyle.copy((mask & 1) != 0 ? badgeStyle.type : type, (mask & 2) != 0 ? badgeStyle.radius : radius,
                (mask & 4) != 0 ? badgeStyle.iconRes : iconRes);
    }

    public String toString() {
        // The label text before each value comes from decoder calls at runtime; only the closing
        // parenthesis is literal.
        return StringDecoder.decode(new byte[]{}, 146) + this.type + StringDecoder.decode(new byte[]{}, 105) + this.radius + StringDecryptKt.decrypt(new byte[]{}, 2) + this.iconRes + ")";
    }

    public int hashCode() {
        // Mixes the three hashes with a multiplier of 31; for example, type 1, radius 0f and
        // iconRes 2 give (1*31+0)*31+2 = 963.
        return ((Integer.hashCode(this.type) * 31) + Float.hashCode(this.radius)) * 31 + Integer.hashCode(this.iconRes);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeStyle)) {
            return false;
        }
        BadgeStyle badgeStyle = (BadgeStyle) obj;
        // Float.compare treats NaN as equal to itself and 0f as different from -0f, which matches
        // Float.hashCode so equal objects hash alike.
        return this.type == badgeStyle.type && Float.compare(this.radius, badgeStyle.radius) == 0 && this.iconRes == badgeStyle.iconRes;
    }
}
