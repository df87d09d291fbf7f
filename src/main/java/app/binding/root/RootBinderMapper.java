/*
 * Implements a data binding mapper that only validates and never binds: for a layout with a
 * positive flag in brIdFlags, each getDataBinder overload throws if the root view lacks a tag, and
 * otherwise returns null. The id tables RootBrIds and RootLayoutIds sit at the end of the class as
 * static nested holders. collectDependencies adds the base adapters mapper and
 * LayoutDataBinderMapper.
 */
package app.binding.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.common.LayoutDataBinderMapper;
import app.crypto.text.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RootBinderMapper extends DataBinderMapper {

    // Layouts whose root view must carry a binding tag
    private static final SparseIntArray brIdFlags = new SparseIntArray(0);

    public RootBinderMapper() {

    }

    @Override
    public String convertBrIdToString(int brId) {
        // The first call initialises RootBrIds, running its static block; ids other than 0 give
        // null.
        return RootBrIds.brNames.get(brId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of two new mappers is made on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        if (brIdFlags.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 67));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = RootLayoutIds.layoutIds.get(tag);
        // A tag absent from layoutIds gives 0, as a null tag does above.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Checked before indexing so an empty array returns null instead of throwing.
        if (views == null || views.length == 0) {
            return null;
        }
        if (brIdFlags.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 98));
            }
        }
        return null;
    }

    public static class RootBrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 243));
        }

        private RootBrIds() {
        }
    }

    public static class RootLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private RootLayoutIds() {
        }
    }


}
