/*
 * Builds, once at class load, an int table that gives six ActionType constants the labels 1 to 6
 * by ordinal.
 */
package ad.manager;

import app.ads.view2.ActionType;

// Maps ActionType ordinals to the case labels of a switch over ActionType.
public final class ViewTypeSwitchMap {
    /**
     * Has one slot per ActionType constant; any constant not assigned below keeps 0, which matches
     * none of the labels.
     */
    public static final int[] $SwitchMap$app$ads$core$display$view$ActionType = new int[ActionType.values().length];

    static {
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.NATIVE.ordinal()] = 1;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.VIDEO.ordinal()] = 2;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.PAYMENT_UNIT.ordinal()] = 3;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.DOC_ATT.ordinal()] = 4;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.IMAGE.ordinal()] = 5;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.LINK.ordinal()] = 6;
    }
}
