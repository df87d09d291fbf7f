package app.widget;

/** The ad campaign a red-packet widget is tied to: the parameters reported when the widget is added or deleted. */
public class WidgetAdInfo {
    public String adId;
    public String adType;
    public String addParam;
    public String deleteParam;
    public String listener;
    public String adListener;
}
