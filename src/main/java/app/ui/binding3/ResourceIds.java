/*
 * Maps layout resources to binding classes. layoutIds turns a resource id into a local code, and
 * getDataBinder checks the root view's tag before creating the matching Impl. getLayoutId resolves
 * a tag string through LayoutIdMap, and convertBrIdToString resolves variable ids through
 * BrIdStringMap. collectDependencies lists the other mappers to consult.
 */
package app.ui.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.text.StringDecryptKt;
import app.ui.binding.layout2.FrameLayoutBindingImpl;
import app.ui.binding.layout2.ProfileItemBindingImpl;
import app.ui.binding.layout2.WebBindingImpl;

import com.lib.util.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinding资源映射处理类
 */
public class ResourceIds extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so the > 0 checks
     * below can separate known layouts from unknown ones.
     */
    private static final int LAYOUT_LIST_ITEM = 1;
    private static final int LAYOUT_WEB = 2;
    private static final int LAYOUT_PROFILE_ITEM = 3;

    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.s78, LAYOUT_LIST_ITEM);
        layoutIds.put(R.layout.d75, LAYOUT_WEB);
        layoutIds.put(R.layout.qcl, LAYOUT_PROFILE_ITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // baseAdapters
        result.add(new DataBinderMapperImpl());
        // Layouts bound by these other mappers are resolved through them rather than through this
        // class.
        result.add(new app.binding3.AppDataBinderMapper());
        result.add(new app.ui.helper.ContentBinderMapper());
        result.add(new app.feature.binding.LayoutBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.d75 gives 2 and leads to WebBindingImpl, while an unlisted id
        // gives 0 and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched, so this throws before any binding is built.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 57));
            }
            switch (localizedLayoutId) {
                case LAYOUT_LIST_ITEM: {
                    // The tag must equal the string decryptString returns for this case; otherwise
                    // IllegalArgumentException reports the tag it found.
                    if (StringDecryptKt.decryptString(new byte[]{}, 119).equals(tag)) {
                        return new FrameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 185) + tag);
                }
                case LAYOUT_WEB: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 31).equals(tag)) {
                        return new WebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 32) + tag);
                }
                case LAYOUT_PROFILE_ITEM: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 250).equals(tag)) {
                        return new ProfileItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 79) + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0, the code for no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            // Only the first view's tag is checked, and a null tag throws.
            if(tag == null) throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 37));
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the single registered id 0.
        return BrIdStringMap.brIdNames.get(localId);
    }

    /**
     * Maps tag strings to the three layout resources listed in layoutIds.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layouts;
        static {
            layouts = new HashMap<String, Integer>(3);
            layouts.put(StringDecoder.decryptString(new byte[]{}, 203), R.layout.s78);
            layouts.put(StringDecoder.decryptString(new byte[]{}, 249), R.layout.d75);
            layouts.put(StringDecoder.decryptString(new byte[]{}, 14), R.layout.qcl);
        }
    }

    public static class BrIdStringMap {
        public static final SparseArray<String> brIdNames;
        static {
            // Holds one name, for variable id 0.
            brIdNames = new SparseArray<String>(1);
            brIdNames.put(0, StringDecoder.decryptString(new byte[]{}, 70));
        }
    }
}
