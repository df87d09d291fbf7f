/*
 * Serves Android data binding as a mapper that defers to the library's base-adapter mapper, turns
 * binding ids into names and layout tags into layout ids through static tables, and never builds a
 * binding itself. Both getDataBinder overloads look the layout id up in BR_FLAGS. Only a positive
 * hit leads to a tag check, which throws if the root view has no tag, and every path that does not
 * throw returns null.
 */
package app.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChildBinderMapper extends DataBinderMapper {
    /**
     * No code here puts entries in this table, and SparseIntArray.get returns 0 for a missing key,
     * so such a layout id skips the tag check.
     */
    private static final SparseIntArray BR_FLAGS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The single dependency is the library's base-adapter mapper, which data binding loads
        // alongside this one.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, and only id 0 is filled, in the
        // BrNames static block.
        return BrNames.NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindings, View view, int layoutId) {
        int localizedLayoutId = BR_FLAGS.get(layoutId);
        // For example, an unmapped layout id reads 0 here and goes straight to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{11, -32, -28, -117, 78, -54, 7, -26, 9, 120, 99, 19, -31, 34, -123, 93, 96, 9, -76, 50, -84, -6, 9, 126, 81, 10, -124, -95, -58, -13, -85, -56, -105, 29, 19, -3, 86, 119, -30, 111, -114, -23, 109, 29, -110, 127, 47, 32, 12, 29, 19, -57, 74, -109, -93, 44, 55, -37, -75, -11, 105, 60, 17, -127, -79, 12, -10, 78, 30, 26, 32, -32, 107, -77, -20, 92, 38, -20, 77, 52, -99, -31, 40, -109, -26, -99, -23, 11}, 8));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer LayoutId = LayoutIds.IDS.get(tag);
        // Checking for null before unboxing keeps an unknown tag from throwing
        // NullPointerException, so it returns 0 instead.
        return LayoutId == null ? 0 : LayoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindings, View[] views, int layoutId) {
        // Guards the views[0] access below, so a null or empty array yields null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = BR_FLAGS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{14, 89, -19, 33, -41, 87, -98, 23, 37, 46, -112, 9, -29, -39, 114, -32, -93, 94, 48, -67, -81, 23, -35, 22, -66, 12, -5, 113, -127, -4, -71, 42, -14, 4, 22, -122, -115, 56, 110, 27, -11, -112, -43, 23, 95, 54, 51, -72, -27, 55, 108, -24, -27, 99, -22, -57, 5, -6, 58, -24, -47, -81, -5, 117, -22, 109, -21, -37, 27, 14, -6, 30, -15, -15, 8, -38, 76, -78, 31, -13, 80, -109, -7, 78, 110, -15}, 98));
            }
        }
        return null;
    }

    public static class LayoutIds {
        /**
         * Public, mutable and empty at start, so getLayoutId answers only for pairs that other
         * code adds.
         */
        final public static HashMap<String, Integer> IDS = new HashMap<>(0);

        private LayoutIds() {
        }

    }

    public static class BrNames {
        final public static SparseArray<String> NAMES = new SparseArray<>(1);

        static {
            NAMES.put(0, StringDecoder.decode(new byte[]{-93, 69, 95, -116, -28, 107, -18, -44, -35, 61, 26, 23, 66, 18, 55, -54, 27, -37, -42, -72, -36, 5, 89, 25, -56, -16, 81, 115}, 28));
        }

        private BrNames() {
        }
    }
}
