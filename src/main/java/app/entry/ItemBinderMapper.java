/*
 * Lets the data binding runtime turn the R.layout.cge layout into an ItemBinding. getLayoutId
 * resolves a layout tag to a resource id through LayoutIds. getDataBinder resolves a resource id
 * to a local index through layoutIds, checks the root view's tag and then builds the binding.
 * collectDependencies names further mappers the runtime can consult for layouts this class does
 * not handle. All three lookup tables are filled in static initializers when their classes load.
 */
package app.entry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.text.StringDecryptKt;
import app.layout.mapper.LayoutBinderMapper;
import app.binding3.AppDataBinderMapper;
import app.ui.binding.item.ItemBinding;
import app.ui.helper.ContentBinderMapper;
import app.ui.binding3.ResourceIds;

import com.text.decode.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemBinderMapper extends DataBinderMapper {
    // Layout resource id -> local index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // R.layout.cge gets local index 1, which is the only case getDataBinder's switch handles;
        // any other layout id reads back as SparseIntArray's default of 0.
        layoutIds.put(R.layout.cge, 1);
    }

    // Layout tag -> layout resource id
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(1);
        static {
            // The key is computed by decryptString when the nested class loads, so getLayoutId
            // matches tags against that runtime value.
            layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 69), R.layout.cge);
        }
    }

    // BR id -> variable name
    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            // Only BR id 0 has an entry, so convertBrIdToString yields null for every other id.
            brNames.put(0, StringDecoder.decryptString(new byte[]{}, 78));
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted; 0 means this mapper knows no such
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer value = LayoutIds.layoutIdsByName.get(tag);
        // An unknown tag gives a null Integer, which becomes 0 rather than failing on unboxing.
        return value == null ? 0 : value;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id this mapper does not know reads as 0, skips the block and returns null,
        // which leaves the layout to another mapper.
        int localizedLayoutId = ItemBinderMapper.layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error here, not a null result.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 34));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The comparison is called on the expected string, so a tag that is not an
                    // equal String fails the check, and the mismatch throws with the tag appended
                    // to the message.
                    if (StringDecryptKt.decryptString(new byte[]{}, 115).equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 130) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = ItemBinderMapper.layoutIds.get(layoutId);
        // For a known layout, the only outcome besides null is the exception thrown for an
        // untagged first view.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 240));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new ResourceIds());
        result.add(new ContentBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that has no entry.
        return ItemBinderMapper.BrNames.brNames.get(id);
    }
}
