/*
 * Maps data-binding layout ids to generated binding classes for this module and links in seven
 * dependency mappers. Only R.layout.ijk is registered: the static lookup turns its resource id
 * into local id 1, and getDataBinder checks the view's tag before it builds an
 * IjkLayoutBindingImpl. The nested BrIdNames and LayoutIdMap tables back convertBrIdToString and
 * getLayoutId. All three tables are filled in static initializers, so they are ready before any
 * method runs.
 */
package app.ui.binding;

import static app.crypto.text.StringDecryptKt.decryptString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.common.ProfileDataBinderMapper;
import app.ui.helper.ContentBinderMapper;
import app.base.form.FormDataBinderMapper;
import app.ui.binding3.ResourceIds;
import app.library.databinding.layouts.LayoutsDataBinderMapper;
import app.ui.binding.layout.IjkLayoutBindingImpl;
import app.widget.layout.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
   /**
    * Maps a resource layout id to a local id. SparseIntArray.get yields 0 for absent keys, which
    * both getDataBinder methods treat as a layout this mapper does not handle.
    */
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ijk, 1);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 7 matches the seven mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<>(7);
      result.add(new DataBinderMapperImpl());
      result.add(new ProfileDataBinderMapper());
      result.add(new ResourceIds());
      result.add(new FormDataBinderMapper());
      result.add(new ContentBinderMapper());
      result.add(new LayoutBinderMapper());
      result.add(new LayoutsDataBinderMapper());
      return result;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Returns null for any id other than 0, the only key stored.
      return BrIdNames.names.get(localId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // For example, R.layout.ijk gives 1 and reaches case 1; any other layout gives 0, and the
      // method returns null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException(decryptString(new byte[]{}, 165));
         } else {
            switch(localizedLayoutId) {
               case 1:
                  // The tag must equal the decoded expected string; otherwise the thrown message
                  // ends with the actual tag.
                  if (StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
                     return new IjkLayoutBindingImpl(bindingComponent, view);
                  } else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 1) + tag);
                  }
               default:
                  return null;
            }
         }
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // Null tags and unregistered tags both map to 0.
      Integer layoutId = LayoutIdMap.layoutIdByName.get(tag);
      return layoutId != null ? layoutId : 0;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // A null or empty view array returns null. For a registered layout, a null tag on the first
      // view throws.
      if (views != null && views.length != 0) {
         int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
         if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException(decryptString(new byte[]{}, 181));
            }
         }

         return null;
      } else {
         return null;
      }
   }

   public static class BrIdNames {
      public static final SparseArray<String> names = new SparseArray<>(1);

      static {
         names.put(0, StringDecoder.decode(new byte[]{}, 230));
      }
   }

   public static class LayoutIdMap {
      public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(1);

      static {
         layoutIdByName.put(decryptString(new byte[]{}, 218), R.layout.ijk);
      }
   }
}
