package app.databinding.nk1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.text.StringDecryptKt;
import app.databinding.nk1.binding.Nk1BindingImpl;

import com.text.decode.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定映射类，用于处理 nk1 布局文件与数据绑定的映射关系
 */
public class Nk1DataBinderMapper extends DataBinderMapper {

    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.nk1, 1);
    }

    /**
     * 返回所依赖的其他模块的数据绑定映射器
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.main.MainDataBinderMapper());
        result.add(new app.ui.binding3.ResourceIds());
        result.add(new app.ui.helper.ContentBinderMapper());
        result.add(new app.layout.binding.LayoutBinderMapper());

        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 通过查找映射，在map获取 layout 对应的int索引，有就返回，否则返回0
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {    // 布局是否存在map中
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{},0xbd));
            }
            switch(localizedLayoutId) {

                case  1: {
                    if ((StringDecoder.decode(new byte[]{},0xa6)).equals(tag)) {
                        return new Nk1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException((StringDecoder.decode(new byte[]{},0x24)) + tag);
                }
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
                throw new RuntimeException((StringDecoder.decode(new byte[]{},0xf)));
            }
        }
        return null;
    }

    /**
     * 布局文件快速检索 Map
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

        static {
            layoutNameToId.put((StringDecoder.decode(new byte[]{},0x37)), R.layout.nk1);
        }
    }
    public static class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, (StringDecoder.decode(new byte[]{},0x4)));
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIdToName.get(localId);
    }
}
