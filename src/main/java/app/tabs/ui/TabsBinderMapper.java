package app.tabs.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the toolbar host page (activity_toolbar) and the ad host page (activity_page_viewer), for the
 * root mapper (the tab container's layouts v2d, vyn and md4 are mapped by app.ui.item.ScreenBinderMapper). The generated mappers of these layouts (AppDataBinderMapper, app.tabs.registry.LayoutBinderMapper)
 * check a layout's binding tag against hidden text (the root mapper joins them behind this one); this one maps a
 * tagged layout root to its binding by layout id, as app.ui.item.ScreenBinderMapper does for the screens.
 */
public class TabsBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_toolbar, 4);
        layoutIds.put(R.layout.activity_page_viewer, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (view.getTag() == null) return null;
        switch (layoutIds.get(layoutId)) {
            case 4:
                return new app.core.ui.databinding.RouteCompleter(component, view);
            case 5:
                return new app.sdk.core.databinding.PageViewerNative(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }
}
