/*
 * Supplies the app's top-level data-binding mapper: it gives the framework a fixed list of module
 * mappers to consult, resolves binding ids to names from a static table, and looks up layout ids
 * by key. Its own lookups rest on three static tables: keys gates both getDataBinder overloads,
 * layoutIds serves getLayoutId, and names serves convertBrIdToString.
 */
package app.core.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.helper.ContentBinderMapper;
import app.crypto.text.StringDecryptKt;
import app.base.ChildBinderMapper;
import app.feature.module.binding.core.CoreBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.layout.binding.LayoutBinderMapper;
import app.runtime.bootstrap.core.BootstrapBinderMapper;
import app.databinding.generated.LayoutDataBinderMapper;
import app.widget.adapter.AdapterBinderMapper;
import app.widget.base.WidgetBinderMapper;
import app.bootstrap.runtime.ViewBinderMapper;

import com.encryption.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Maps an id to a positive flag. SparseIntArray.get returns 0 for an absent id, so an id takes
     * part in the tag check only once a positive value has been stored for it.
     */
    public static final SparseIntArray keys = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the eleven mappers added below, and the order they are added in is
        // the order of the returned list.
        ArrayList<DataBinderMapper> deps = new ArrayList<>(11);
        deps.add(new DataBinderMapperImpl());
        deps.add(new ContentBinderMapper());
        deps.add(new LayoutBinderMapper());
        deps.add(new CoreBinderMapper());
        deps.add(new FeatureBinderMapper());
        deps.add(new ChildBinderMapper());
        deps.add(new WidgetBinderMapper());
        deps.add(new AdapterBinderMapper());
        deps.add(new ViewBinderMapper());
        deps.add(new LayoutDataBinderMapper());
        deps.add(new BootstrapBinderMapper());
        return deps;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, so only ids 0 through 5 resolve to
        // a name.
        return BrIdStrings.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int types) {
        // Throws only when the id is flagged in keys and the view has no tag. Otherwise the method
        // returns null, which is the case for every id while keys is empty.
        if (keys.get(types) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 51));
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        // A null key yields 0, the same result as a key missing from layoutIds.
        if (key == null) {
            return 0;
        }
        Integer id = LayoutIds.layoutIds.get(key);
        return (id != null) ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        // A null or empty array skips the check and falls through to null. Otherwise only the
        // first view's tag is checked.
        if (views != null && views.length != 0 && keys.get(layout) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 232));
        }
        return null;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdStrings {
        /**
         * Filled once, in the static initializer below, with six entries keyed 0 to 5.
         */
        public static final SparseArray<String> names = new SparseArray<>(6);

        static {
            names.put(0, StringDecryptKt.decryptString(new byte[]{}, 213));
            names.put(1, StringDecoder.decryptString(new byte[]{}, 22));
            names.put(2, StringDecoder.decryptString(new byte[]{}, 106));
            names.put(3, StringDecryptKt.decryptString(new byte[]{}, 202));
            names.put(4, StringDecryptKt.decryptString(new byte[]{}, 57));
            names.put(5, StringDecryptKt.decryptString(new byte[]{}, 198));
        }
    }
}
