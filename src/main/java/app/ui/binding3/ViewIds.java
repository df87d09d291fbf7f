package app.ui.binding3;

public final class ViewIds {
    // WebBindingImpl 中 WebView 的 view id
    public static final int viewId = 2131298062;
}
