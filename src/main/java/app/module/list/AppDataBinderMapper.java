/*
 * Routes layout resources to the three binding classes in layout2. layoutIds turns a resource id
 * into a local case number, and getDataBinder checks the root view's tag against that case's
 * expected string before constructing the matching Impl. LayoutIdLookup maps tag strings back to
 * resource ids. Layouts it does not own yield null or 0, leaving them to the mappers from
 * collectDependencies.
 */
package app.module.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout2.RecyclerTextBindingImpl;
import app.binding.layout2.ToolbarRecyclerBindingImpl;
import app.binding.layout2.TwoTextBindingImpl;
import app.crypto.text.StringDecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout it does not own.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.eiy, 1);
    layoutIds.put(R.layout.v45, 2);
    layoutIds.put(R.layout.d1q, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; the data binding library consults them for
    // layout ids this mapper does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.module.core.AppDataBinderMapper());
    result.add(new app.module.ui.UiDataBinderMapper());
    result.add(new app.module.shared.SharedBinderMapper());
    result.add(new app.module.form.FormDataBinderMapper());
    result.add(new app.ui.helper.ContentBinderMapper());
    result.add(new app.widget.layout.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; any other id gets null from SparseArray.get.
    return BrNameLookup.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: a layout id from another module gets 0 from layoutIds, skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view was not inflated from a data binding layout, so it fails here
      // before any case is tried.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 50));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecryptKt.decryptString(new byte[]{}, 55).equals(tag)) {
            return new TwoTextBindingImpl(bindingComponent, view);
          }
          // The tag is appended to the message so a mismatch shows which tag actually arrived.
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 59) + tag);
        }
        case  2: {
          if(StringDecoder.decryptString(new byte[]{}, 64).equals(tag)) {
            return new ToolbarRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 88) + tag);
        }
        case  3: {
          if(StringDecryptKt.decryptString(new byte[]{}, 239).equals(tag)) {
            return new RecyclerTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 191) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value as an unknown tag.
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    // Unboxes the stored resource id; names not in the map give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      // Null or empty view arrays give no binding.
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 217));
      }
    }
    // Even for a known layout with a non-null tag, this array form returns null.
    return null;
  }

  public static class BrNameLookup {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, StringDecryptKt.decryptString(new byte[]{}, 79));
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(3);

    static {
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 128), R.layout.eiy);
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 38), R.layout.v45);
      idsByName.put(StringDecoder.decryptString(new byte[]{}, 159), R.layout.d1q);
    }
  }
}
