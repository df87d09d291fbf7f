package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.text.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这是一个用于DataBinding的映射器类。它继承自DataBinderMapper，用于实现数据绑定的映射逻辑。
 */
public class AppDataBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(0);
    }
    public static class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, (StringDecryptKt.decryptString(new byte[]{},0x9b)));
        }
    }

    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    /**
     * 返回所依赖的其他模块的数据绑定映射器
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.main.MainDataBinderMapper());
        result.add(new app.ui.binding3.ResourceIds());
        result.add(new app.ui.module.ModuleTwoBinderMapper());
        result.add(new app.ui.form.FormDataBinderMapper());
        result.add(new app.ui.helper.ContentBinderMapper());
        result.add(new app.layout.binding.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIdToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 通过查找映射，在map获取 layout 对应的int索引，有就返回，否则返回0
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {    // 布局是否存在map中
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{},0xf3));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag); // 从哈希映射中按布局名称获取布局id
        return tmpVal == null ? 0 : tmpVal; // 有值则返回，无则返回0
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException((StringDecryptKt.decryptString(new byte[]{},0x2c)));
            }
        }
        return null;
    }
}
