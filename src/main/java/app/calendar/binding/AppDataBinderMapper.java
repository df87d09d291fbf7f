/*
 * Routes data-binding lookups for this module's two layouts to their binding classes and lists the
 * other modules' mappers for the framework. A layout resource ID is first turned into a local code
 * through layoutCodes. getDataBinder then compares the root view's tag with an expected decoded
 * tag before building the matching Impl, and it throws when the tag is absent or differs.
 * getLayoutId goes the other way, from a tag string to a layout resource through LayoutIdMap, and
 * convertBrIdToString looks up names in BrIdMap.
 */
package app.calendar.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.util.strings.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layouts.CalendarHeaderBindingImpl;
import app.binding.layouts.CalendarViewBindingImpl;
import app.crypto.text.StringDecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local codes start at 1 so that 0, which SparseIntArray.get returns for an unknown key, means
     * the layout is not handled here.
     */
    static final int LAYOUT_CALENDARHEADER = 2;

    static final int LAYOUT_CALENDARVIEW = 1;

    public static final SparseIntArray layoutCodes = new SparseIntArray(2);

    static {
        layoutCodes.put(R.layout.utu, LAYOUT_CALENDARVIEW);
        layoutCodes.put(R.layout.zrl, LAYOUT_CALENDARHEADER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below; they are returned so the framework can
        // also search those modules' layouts.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.base.BaseDataBinderMapper());
        result.add(new app.ui.binding3.ResourceIds());
        result.add(new app.ui.module.ModuleTwoBinderMapper());
        result.add(new app.ui.form.FormDataBinderMapper());
        result.add(new app.ui.helper.ContentBinderMapper());
        result.add(new app.widget.layout.LayoutBinderMapper());
        result.add(new app.calendar.mapper.CalendarDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdMap.brIdToName.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A code of 0 means the layout is not one of this module's, so the method falls through to
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root cannot be checked against the expected tag, so the method fails
            // here instead of picking a class.
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 25));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CALENDARVIEW: {
                        // The decoded string is the receiver of equals, so a tag of any type is
                        // compared safely; a mismatch throws with the tag appended to the message.
                        if(StringDecoder.decryptString(new byte[]{}, 183).equals(tag)) {
                            return (new CalendarViewBindingImpl(component, view));
                        }
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 33) + tag);
                }
                case  LAYOUT_CALENDARHEADER: {
                        if(StringDecoder.decryptString(new byte[]{}, 108).equals(tag)) {
                            return (new CalendarHeaderBindingImpl(component, view));
                        }
                        throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 69) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unknown name.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        // HashMap.get returns null for a missing name, so unboxing waits until after this check.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no first view whose tag could be read, so null is returned.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 22));
            }
        }
        return null;
    }

    public static class LayoutIdMap {

        /**
         * Capacity 2 covers the two layouts registered below.
         */
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

        static {
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 100), R.layout.utu);
            layoutNameToId.put(StringDecoder.decryptString(new byte[]{}, 158), R.layout.zrl);
        }
    }

    public static class BrIdMap {

        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            // BR id 0 is the only id this map holds; convertBrIdToString returns null for any
            // other id, since SparseArray.get returns null for missing keys.
            brIdToName.put(0, StringDecryptKt.decryptString(new byte[]{}, 51));
        }
    }
}
