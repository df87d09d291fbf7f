package ads.api.format;

import app.ads.view2.ActionType;

// Maps ActionType ordinals to the case labels of a switch over ActionType.
public final class FormatSwitchMap {
    public static final int[] $SwitchMap$app$ads$core$display$view$ActionType = new int[ActionType.values().length];

    static {
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.BANNER.ordinal()] = 1;
        $SwitchMap$app$ads$core$display$view$ActionType[ActionType.VIDEO.ordinal()] = 2;
    }
}
