/*
 * Maps layout resource ids to generated binding classes for the data binding framework. A static
 * table turns each of five layout resource ids into a case number from 1 to 5. getDataBinder looks
 * that number up, checks the root view's tag against the string expected for that layout, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string through
 * LayoutNames to a resource id, and convertBrIdToString reads BrIdNames.
 */
package app.adapt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.text.StringDecryptKt;
import app.ui.databinding.bindings.DxwBindingImpl;
import app.databinding.bindings.EmptyStateBindingImpl;
import app.databinding.bindings.MainPanelBindingImpl;
import app.databinding.bindings.ProgressLayoutBindingImpl;
import app.ui.databinding.bindings.RdmBindingImpl;

import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_5 = 5;
    
    /**
     * Sized for the five entries put in the static block below.
     */
    private static final SparseIntArray layoutIdsByCode = new SparseIntArray(5);

    static {
        layoutIdsByCode.put(R.layout.ubm, LAYOUT_ID_1);
        layoutIdsByCode.put(R.layout.rdm, LAYOUT_ID_2);
        layoutIdsByCode.put(R.layout.dxw, LAYOUT_ID_3);
        layoutIdsByCode.put(R.layout.kj0, LAYOUT_ID_4);
        layoutIdsByCode.put(R.layout.dh0, LAYOUT_ID_5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds a single mapper from the base adapters library, so the framework consults it
        // alongside this one.
        List<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id outside the table yields 0, skips the whole block and ends in the null
        // return.
        int localizedId = layoutIdsByCode.get(layoutId);
        if (localizedId > 0) {
            final Object localizedTag = view.getTag();
            // A missing tag fails before any case is chosen, so every owned layout needs a tag on
            // its root view.
            if (localizedTag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 135));
            }
            switch(localizedId) {
                case  LAYOUT_ID_1:{
                    // The tag must equal this layout's expected string; on a mismatch the
                    // exception message ends with the actual tag.
                    if (!StringDecoder.decode(new byte[]{}, 135).equals(localizedTag)) {
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 25) + localizedTag);
                    }
                    return new ProgressLayoutBindingImpl(component, view);
                }
                case  LAYOUT_ID_2:{
                    if (!StringDecoder.decode(new byte[]{}, 154).equals(localizedTag)) {
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 173) + localizedTag);
                    }
                    return new RdmBindingImpl(component, view);
                }
                case  LAYOUT_ID_3:{
                    if (!StringDecryptKt.decryptString(new byte[]{}, 148).equals(localizedTag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 130) + localizedTag);
                    }
                    return new DxwBindingImpl(component, view);
                }
                case  LAYOUT_ID_4:{
                    if (!StringDecoder.decode(new byte[]{}, 95).equals(localizedTag)) {
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 11) + localizedTag);
                    }
                    return new EmptyStateBindingImpl(component, view);
                }
                case  LAYOUT_ID_5:{
                    if (!StringDecryptKt.decryptString(new byte[]{}, 223).equals(localizedTag)) {
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 20) + localizedTag);
                    }
                    return new MainPanelBindingImpl(component, view);
                }
            }
        }
        // Also reached if localizedId is positive but matches no case, which the five-entry table
        // does not produce.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown name.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNames.layoutIdsByName.get(tag);
        // Checking for null before unboxing keeps an unknown tag from causing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedId = layoutIdsByCode.get(layoutId);
        if (localizedId > 0) {
            // Only the first view's tag is read; any further views in the array are not examined.
            final Object localizedTag = views[0].getTag();
            if (localizedTag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 5));
            }
        }
        // Every path that does not throw ends here, so this overload returns no binding.
        return null;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for absent keys, so any id other than 0 gives null.
        return BrIdNames.brIdNames.get(localizedId);
    }

    public static class BrIdNames {

        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            // The table has a single entry, at index 0.
            brIdNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 184));
        }

        /**
         * The private constructor stops instances; only the static table is used.
         */
        private BrIdNames() {}
    }

    public static class LayoutNames {

        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(5);

        static {
            // HashMap matching uses equals, so getLayoutId hits only when the tag equals one of
            // these keys exactly.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 51), R.layout.ubm);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 73), R.layout.rdm);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 180), R.layout.dxw);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 19), R.layout.kj0);
            layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 114), R.layout.dh0);
        }

        /**
         * Not instantiable; getLayoutId reads the static map directly.
         */
        private LayoutNames() {}
    }
}
