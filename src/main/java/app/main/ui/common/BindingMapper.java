package app.main.ui.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.common.LibraryBinderMapper;
import app.extra.common.base.SharedBinderMapper;
import app.main.data.base.ScreenBinderMapper;
import app.main.profile.WidgetBinderMapper;
import app.util.core.base.StringCipher;

public class BindingMapper extends DataBinderMapper {
    private static final SparseIntArray EMPTY_LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(44);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.base.base.ModuleBinderMapper());
        arrayList.add(new app.base.core.ModuleBinderMapper());
        arrayList.add(new LibraryBinderMapper());
        arrayList.add(new app.base.app.ModuleBinderMapper());
        arrayList.add(new app.base.util.ModuleBinderMapper());
        arrayList.add(new app.base.view.ModuleBinderMapper());
        arrayList.add(new app.base.widget.ModuleBinderMapper());
        arrayList.add(new app.base.list.ModuleBinderMapper());
        arrayList.add(new app.base.ui.ModuleBinderMapper());
        arrayList.add(new app.data.core.ModuleBinderMapper());
        arrayList.add(new app.media.base.ModuleBinderMapper());
        arrayList.add(new app.account.base.ModuleBinderMapper());
        arrayList.add(new app.account.core.ModuleBinderMapper());
        arrayList.add(new app.account.data.ModuleBinderMapper());
        arrayList.add(new app.binding.nested.FeatureBinderMapper());
        arrayList.add(new app.sdk.base.base.base.ModuleBinderMapper());
        arrayList.add(new app.sdk.core.base.ModuleBinderMapper());
        arrayList.add(new app.sdk.app.base.base.ModuleBinderMapper());
        arrayList.add(new app.sdk.app.base.core.ModuleBinderMapper());
        arrayList.add(new app.sdk.app.base.common.ModuleBinderMapper());
        arrayList.add(new app.sdk.data.base.base.ModuleBinderMapper());
        arrayList.add(new app.main.base.base.LibraryBinderMapper());
        arrayList.add(new app.main.core.ModuleBinderMapper());
        arrayList.add(new app.binding.nested.FeatureBinderMapper());
        arrayList.add(new ScreenBinderMapper());
        arrayList.add(new app.main.widget.ModuleBinderMapper());
        arrayList.add(new app.main.list.base.LibraryBinderMapper());
        arrayList.add(new app.main.ui.base.ModuleBinderMapper());
        arrayList.add(new app.main.ui.core.ComponentBinderMapper());
        arrayList.add(new app.binding.nested.FeatureBinderMapper());
        arrayList.add(new app.binding.nested.FeatureBinderMapper());
        arrayList.add(new app.main.sdk.ComponentBinderMapper());
        arrayList.add(new WidgetBinderMapper());
        arrayList.add(new app.main.message.ModuleBinderMapper());
        arrayList.add(new app.main.task.base.ViewBinderMapper());
        arrayList.add(new app.main.payment.ModuleBinderMapper());
        arrayList.add(new app.main.share.core.ModuleBinderMapper());
        arrayList.add(new app.main.login.ModuleBinderMapper());
        arrayList.add(new app.binding.nested.FeatureBinderMapper());
        arrayList.add(new app.extra.base.ModuleBinderMapper());
        arrayList.add(new SharedBinderMapper());
        arrayList.add(new app.extra.common.data.ModuleBinderMapper());
        arrayList.add(new app.extra.common.util.LibraryBinderMapper());
        return arrayList;
    }

    public String convertBrIdToString(int i) {
        return BrIdNames.ID_NAMES.get(i);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (EMPTY_LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 57));
        }
        return null;
    }

    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdMap.LAYOUT_IDS.get(str);
        if (num != null) {
            return num;
        }
        return 0;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || EMPTY_LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 150));
    }

    public static class BrIdNames {
        public static final SparseArray<String> ID_NAMES;

        private BrIdNames() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray(6);
            ID_NAMES = sparseArray;
            sparseArray.put(0, StringCipher.decode(new byte[]{}, 167));
            ID_NAMES.put(1, StringCipher.decode(new byte[]{}, 106));
            ID_NAMES.put(2, StringDecoder.decryptString(new byte[]{}, 70));
            ID_NAMES.put(3, StringCipher.decode(new byte[]{}, 146));
            ID_NAMES.put(4, StringDecoder.decryptString(new byte[]{}, 153));
            ID_NAMES.put(5, StringCipher.decode(new byte[]{}, 122));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS;
        private LayoutIdMap() {
        }
        static {
            LAYOUT_IDS = new HashMap(0);
        }
    }
}
