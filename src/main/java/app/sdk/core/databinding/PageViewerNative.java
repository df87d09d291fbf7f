package app.sdk.core.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout activity_page_viewer (its generated source was not in the tree).
public abstract class PageViewerNative extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.FrameLayout header;

    public PageViewerNative(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.FrameLayout header
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
    }

    @NonNull
    public static PageViewerNative inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (PageViewerNative) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.activity_page_viewer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PageViewerNative bind(@NonNull View view) {
        return (PageViewerNative)bind(DataBindingUtil.getDefaultComponent(), view, com.xxz.mfztfd.R.layout.activity_page_viewer);
    }
}
