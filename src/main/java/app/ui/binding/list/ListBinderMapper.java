/*
 * Lets the data binding runtime turn two layouts into their bindings: R.layout.rbe into
 * ListItemBinding and R.layout.b8i into ListBinding. getLayoutId maps a layout tag to a resource
 * id through LayoutIds. getDataBinder maps the resource id to local index 1 or 2 through
 * layoutIds, then requires the root view's tag to equal the string for that layout before
 * constructing the binding. collectDependencies lists four further mappers for layouts handled
 * elsewhere.
 */
package app.ui.binding.list;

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
import app.ui.helper.ContentBinderMapper;
import app.ui.list.item.ListBinding;
import app.ui.list.item.ListItemBinding;

import com.text.decode.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListBinderMapper extends DataBinderMapper {
    // Layout resource id -> local index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // Local indexes 1 and 2 select the matching cases in getDataBinder; any other layout id
        // reads as 0.
        layoutIds.put(R.layout.rbe, 1);
        layoutIds.put(R.layout.b8i, 2);
    }

    // Layout tag -> layout resource id
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);
        static {
            // Both keys are computed by decryptString when the nested class loads.
            layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 110), R.layout.rbe);
            layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 165), R.layout.b8i);
        }
    }

    // BR id -> variable name
    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            // Only BR id 0 has a name, so convertBrIdToString returns null for any other id.
            brNames.put(0, StringDecoder.decryptString(new byte[]{}, 247));
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, meaning no layout known to this mapper.
        if (tag == null) {
            return 0;
        }
        Integer value = LayoutIds.layoutIdsByName.get(tag);
        return value == null ? 0 : value;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id reads as 0 and falls through to the null return, so another mapper
        // can handle it.
        int localizedLayoutId = ListBinderMapper.layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with an untagged root throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 113));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // For R.layout.rbe the tag must equal this string; any other tag throws with
                    // the tag in the message.
                    if (StringDecryptKt.decryptString(new byte[]{}, 132).equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 166) + tag);
                }
                case  2: {
                    // Same check for R.layout.b8i with its own expected string, producing a
                    // ListBinding.
                    if (StringDecryptKt.decryptString(new byte[]{}, 176).equals(tag)) {
                        return new ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 252) + tag);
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
        int localizedLayoutId = ListBinderMapper.layoutIds.get(layoutId);
        // For a known layout, the only outcome besides null is the exception thrown for an
        // untagged first view.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 60));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the mappers added; unlike ItemBinderMapper, ResourceIds is not
        // among them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new ContentBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id without an entry.
        return ListBinderMapper.BrNames.brNames.get(id);
    }
}
