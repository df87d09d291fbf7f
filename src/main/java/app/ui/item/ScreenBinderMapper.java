package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the screens' layouts: layout id to its binding class.
 * It lists the layouts whose binding classes are in the build.
 * A layout's root view carries its binding tag ("layout/&lt;name&gt;_0", set in the layout file).
 */
public class ScreenBinderMapper extends DataBinderMapper {

    private static final SparseIntArray layoutIdMap = new SparseIntArray(44);

    static {
        layoutIdMap.put(R.layout.sheet_view_model, 1);
        layoutIdMap.put(R.layout.splash_ad_fragment, 2);
        layoutIdMap.put(R.layout.row, 3);
        layoutIdMap.put(R.layout.agreement_item, 4);
        layoutIdMap.put(R.layout.debug_menu, 5);
        layoutIdMap.put(R.layout.dialog_toolbar, 6);
        layoutIdMap.put(R.layout.page, 7);
        layoutIdMap.put(R.layout.emt, 8);
        layoutIdMap.put(R.layout.fragment_asset_list, 9);
        layoutIdMap.put(R.layout.fragment_list, 10);
        layoutIdMap.put(R.layout.settings, 11);
        layoutIdMap.put(R.layout.lfb, 12);
        layoutIdMap.put(R.layout.ar5, 13);
        layoutIdMap.put(R.layout.sfn, 14);
        layoutIdMap.put(R.layout.recycler_text, 15);
        layoutIdMap.put(R.layout.two_text, 16);
        layoutIdMap.put(R.layout.fragment_payment, 17);
        layoutIdMap.put(R.layout.m6z, 18);
        layoutIdMap.put(R.layout.f4c, 19);
        layoutIdMap.put(R.layout.lbd, 20);
        layoutIdMap.put(R.layout.zrl, 21);
        layoutIdMap.put(R.layout.d1q, 22);
        layoutIdMap.put(R.layout.v45, 23);
        layoutIdMap.put(R.layout.eiy, 24);
        layoutIdMap.put(R.layout.qcl, 25);
        layoutIdMap.put(R.layout.s78, 26);
        layoutIdMap.put(R.layout.d75, 27);
        layoutIdMap.put(R.layout.md4, 28);
        layoutIdMap.put(R.layout.vyn, 29);
        layoutIdMap.put(R.layout.ijk, 30);
        layoutIdMap.put(R.layout.b2y, 31);
        layoutIdMap.put(R.layout.cot, 32);
        layoutIdMap.put(R.layout.ihl, 33);
        layoutIdMap.put(R.layout.zxn, 34);
        layoutIdMap.put(R.layout.rgo, 35);
        layoutIdMap.put(R.layout.nk1, 36);
        layoutIdMap.put(R.layout.kj0, 37);
        layoutIdMap.put(R.layout.cge, 38);
        layoutIdMap.put(R.layout.v2d, 39);
        layoutIdMap.put(R.layout.agreement, 40);
        layoutIdMap.put(R.layout.promo_dialog, 41);
        layoutIdMap.put(R.layout.utu, 44);
        layoutIdMap.put(R.layout.menu_item, 45);
        layoutIdMap.put(R.layout.picker_item, 46);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() == null) {
            return null;
        }
        switch (localizedLayoutId) {
            case 1:
                return new app.ui.item.SheetViewModelImpl(component, view);
            case 2:
                return new app.ui.item.SplashAdBindingImpl(component, view);
            case 3:
                return new app.ui.item.RowBindingImpl(component, view);
            case 4:
                return new app.ui.item.ItemBindingImpl(component, view);
            case 5:
                return new app.ui.item.DebugMenuBindingImpl(component, view);
            case 6:
                return new app.ui.item.DialogToolbarBindingImpl(component, view);
            case 7:
                return new app.ui.item.PageBindingImpl(component, view);
            case 8:
                return new app.ui.feature.main.databinding.PageBindingImpl(component, view);
            case 9:
                return new app.assets.picker.core.databinding.FragmentAssetListBindingImpl(component, view);
            case 10:
                return new app.assets.picker.databinding.FragmentListBindingImpl(component, view);
            case 11:
                return new app.assets.picker.databinding.SettingsBindingImpl(component, view);
            case 12:
                return new app.ui.binding8.SimpleTextBindingImpl(component, view);
            case 13:
                return new app.databinding.layout.ConstraintLayoutBindingImpl(component, view);
            case 14:
                return new app.binding.layout.RecyclerLayoutBindingBaseImpl(component, view);
            case 15:
                return new app.binding.layout2.RecyclerTextBindingImpl(component, view);
            case 16:
                return new app.binding.layout2.TwoTextBindingImpl(component, view);
            case 17:
                return new app.ui.binding8.MainContentBinding(component, view);
            case 18:
                return new app.ui.binding8.BottomBarBindingImpl(component, view);
            case 19:
                return new app.ui.binding8.TitleBarBindingImpl(component, view);
            case 20:
                return new app.ui.binding.layout3.LayoutBindingImpl(component, view);
            case 21:
                return new app.binding.layouts.CalendarHeaderBindingImpl(component, view);
            case 22:
                return new app.binding.layout2.RecyclerTextBindingImpl(component, view);
            case 23:
                return new app.binding.layout2.ToolbarRecyclerBindingImpl(component, view);
            case 24:
                return new app.binding.layout2.TwoTextBindingImpl(component, view);
            case 25:
                return new app.ui.binding.layout2.ProfileItemBindingImpl(component, view);
            case 26:
                return new app.ui.binding.layout2.FrameLayoutBindingImpl(component, view);
            case 27:
                return new app.ui.binding.layout2.WebBindingImpl(component, view);
            case 28:
                return new app.ui.binding.layout4.ImageTextBindingImpl(component, view);
            case 29:
                return new app.ui.binding.layout4.ViewPagerTabsBindingImpl(component, view);
            case 30:
                return new app.ui.binding.layout.IjkLayoutBindingImpl(component, view);
            case 31:
                return new app.ui.binding6.ImageListBindingImpl(component, view);
            case 32:
                return new app.ui.binding6.ImageBindingImpl(component, view);
            case 33:
                return new app.ui.binding6.FrameListBindingImpl(component, view);
            case 34:
                return new app.ui.binding6.ItemTextBindingImpl(component, view);
            case 35:
                return new app.ui.binder.layouts.ItemRowBindingImpl(component, view);
            case 36:
                return new app.databinding.nk1.binding.Nk1BindingImpl(component, view);
            case 37:
                return new app.databinding.bindings.EmptyStateBindingImpl(component, view);
            case 38:
                return new app.ui.binding.item.ItemBinding(component, view);
            case 39:
                return new app.ui.binder.layouts.TabBarBindingImpl(component, view);
            case 40:
                return new app.ui.item.AgreementBindingImpl(component, view);
            case 41:
                return new app.home.ui2.PromoDialogBindingImpl(component, view);
            case 44:
                return new app.binding.layouts.CalendarViewBindingImpl(component, view);
            case 45:
                return new app.ui.item.MenuItemBindingImpl(component, view);
            case 46:
                return new app.assets.picker.databinding.ItemBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    // a binding tag is "layout/<entry name>_0": its layout id is the R.layout field of that name
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int slash = tag.indexOf('/');
        int end = tag.lastIndexOf('_');
        if (slash < 0 || end <= slash) {
            return 0;
        }
        try {
            int layoutId = R.layout.class.getField(tag.substring(slash + 1, end)).getInt(null);
            return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
