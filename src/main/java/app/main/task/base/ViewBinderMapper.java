package app.main.task.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.protect.strings.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.extra.common.base.SharedBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.main.base.base.LibraryBinderMapper;
import app.util.core.base.StringCipher;

public class ViewBinderMapper extends DataBinderMapper {
    private static final int TAG_TYPE_ONE = 1;
    private static final int TAG_TYPE_TWO = 2;
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    public static class IdNameTable {
        public static final SparseArray<String> ID_NAMES;

        private IdNameTable() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray(4);
            ID_NAMES = sparseArray;
            sparseArray.put(0, StringCipher.decode(new byte[]{}, 24));
            ID_NAMES.put(1, StringDecoder.decryptString(new byte[]{}, 81));
            ID_NAMES.put(2, StringDecoder.decryptString(new byte[]{}, 43));
            ID_NAMES.put(3, StringCipher.decode(new byte[]{}, 127));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS;

        static {
            HashMap<String, Integer> hashMap = new HashMap(2);
            LAYOUT_IDS = hashMap;

            hashMap.put(StringCipher.decode(new byte[]{}, 50), Integer.valueOf(R.layout.w1f));
            LAYOUT_IDS.put(StringCipher.decode(new byte[]{}, 70), Integer.valueOf(R.layout.cws));
        }

        private LayoutIdMap() {
        }
    }

    static {
        layoutIds.put(R.layout.w1f, 1);
        layoutIds.put(R.layout.cws, 2);
    }

    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new LibraryBinderMapper());
        result.add(new FeatureBinderMapper());
        result.add(new SharedBinderMapper());
        return result;
    }

    public String convertBrIdToString(int id) {
        return IdNameTable.ID_NAMES.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout) {
        int included = layoutIds.get(layout);
        if (included > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 230));
            } else if (included != 1) {
                if (included == 2) {
                    if (StringCipher.decode(new byte[]{}, 85)
                            .equals(tag)) {
                        return new app.ui.binding7.ProgressLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 174) + tag);
                } else {
                    return null;
                }
            } else if (StringCipher.decode(new byte[]{}, 7)
                    .equals(tag)) {
                return new app.ui.binding7.ToolbarBindingImpl(component, view);
            } else {
                throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 155) + tag);
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        if (views == null || views.length == 0 || layoutIds.get(layout) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 170));
    }
}
