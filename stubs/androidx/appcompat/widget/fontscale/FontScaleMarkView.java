package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the font-scale mark widget of a customised appcompat build (no registry serves this package): a plain
 * view that layout dh0 holds and MainPanelBinding binds; it draws nothing.
 */
public class FontScaleMarkView extends View {
    public FontScaleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
