/*
 * Acts as a data binding mapper that never returns a binding of its own: for a layout flagged in
 * brIdFlags, both getDataBinder overloads only insist that the root view has a tag, and otherwise
 * return null. FeatureBrIds names binding ids and FeatureLayoutIds maps layout tags to ids; each
 * is a static holder loaded the first time it is read. collectDependencies lists three further
 * mappers for the library to consult.
 */
package app.binding.nested;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.crypto.strings.StringDecoder;
import app.adapt.AppDataBinderMapper;
import app.base.ChildBinderMapper;
import app.crypto.text.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {

    // Layouts whose root view must carry a binding tag
    private static final SparseIntArray brIdFlags = new SparseIntArray(0);

    public static class FeatureBrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 75));
        }

        private FeatureBrIds() {
        }
    }

    public static class FeatureLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private FeatureLayoutIds() {
        }
    }

    public FeatureBinderMapper() {

    }

    @Override
    public String convertBrIdToString(int brId) {
        return FeatureBrIds.brNames.get(brId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Every call builds a fresh list and fresh mapper instances, kept in the order base
        // adapters, ChildBinderMapper, AppDataBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new ChildBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // An absent layout id reads as 0 from the SparseIntArray, so the view is only dereferenced
        // for flagged layouts.
        if (brIdFlags.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 10));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = FeatureLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (brIdFlags.get(layoutId) > 0) {
            // Only the first view of the array is checked for a tag.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 82));
            }
        }
        return null;
    }

}
