package app.widget;

/** The image style the red-packet widgets show; kept with the widget ids in the stored widget style. */
public final class WidgetDrawableState {
    public static int drawableId = 0;
    public static String drawableName = "";

    private WidgetDrawableState() {
    }
}
