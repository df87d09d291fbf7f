/*
 * Connects the data binding framework to this module's single layout, R.layout.lbd. A layout id is
 * mapped to a local index, the root view's tag is checked, and a LayoutBindingImpl is built when
 * the tag matches. Tag names map back to the layout id through LayoutNameMap, and binding ids map
 * to names through BrIdNames. collectDependencies hands the framework the mappers of the other
 * modules so their layouts can be resolved as well.
 */
package app.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.text.StringDecryptKt;
import app.ui.binding.layout3.LayoutBindingImpl;
import com.shield.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local index for lbd. It must stay above zero, because getDataBinder treats 0 as an
     * unregistered layout.
     */
    private static final int LAYOUT_LBD = 1;

    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.lbd, LAYOUT_LBD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                          int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so any layout id other than R.layout.lbd
        // skips to the null return and is left to the other mappers.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag cannot be matched against the expected layout tag, so a
            // null tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 143));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LBD: {
                    // The tag must equal the expected layout tag exactly. Any other tag throws
                    // IllegalArgumentException with the tag appended to the message.
                    if (StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
                        return new LayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 101) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                          int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a registered layout a null tag throws; in
            // every other case the method returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 54));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same value that getDataBinder treats as
        // unregistered.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameMap.LAYOUT_NAME_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in ID_NAMES, and only id 0 is registered.
        String tmpVal = BrIdNames.ID_NAMES.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the ten mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.core.CoreBinderMapper());
        result.add(new app.common.resource.ResourceBinderMapper());
        result.add(new app.common.shared.SharedBinderMapper());
        result.add(new app.common.base.BaseBinderMapper());
        result.add(new app.common.form.FormDataBinderMapper());
        result.add(new app.ui.helper.ContentBinderMapper());
        result.add(new app.page.binding.LayoutBinderMapper());
        result.add(new app.feature.main.MainBinderMapper());
        result.add(new app.feature.detail.DetailBinderMapper());
        return result;
    }

    /**
     * Binding id to name table read by convertBrIdToString.
     */
    public static class BrIdNames {
        public static final SparseArray<String> ID_NAMES = new SparseArray<String>(1);

        static {
            ID_NAMES.put(0, StringDecryptKt.decryptString(new byte[]{}, 82));
        }
    }

    /**
     * Tag name to layout id table read by getLayoutId. Its single entry points at R.layout.lbd.
     */
    public static class LayoutNameMap {
        public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<String, Integer>(1);

        static {
            LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 228), R.layout.lbd);
        }
    }
}
