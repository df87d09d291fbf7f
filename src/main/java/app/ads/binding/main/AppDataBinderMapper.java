/*
 * Top-level data binding mapper that combines its own six-entry table of binding ids to decoded
 * names with fourteen dependency mappers, including LibraryDataBinderMapper and two same-named
 * AppDataBinderMapper classes from other packages. The runtime consults those dependencies for
 * layouts. This class's own layout tables are empty, so its getDataBinder overloads return null
 * and getLayoutId returns 0.
 */
package app.ads.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import ads.binding.library.LibraryDataBinderMapper;
import app.ads.dialog.base.BaseDialogFragment;
import app.ads.generated.LayoutDataBinderMapper;
import app.ads.mapper.AdsBinderMapper;
import app.base.ChildBinderMapper;
import app.binding.shared.mapper.core.CoreBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.bootstrap.runtime.ViewBinderMapper;
import app.crypto.text.StringDecryptKt;
import app.layout.LayoutBinderMapper;
import app.ui.binding.list.ListBinderMapper;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Nothing writes to this private table, so every get returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    /**
     * Keys 0 to 5 are set once in the static block, so the id-to-name mapping is fixed after class
     * load.
     */
    public static final SparseArray<String> sKeys;

    static {
      SparseArray<String> result = new SparseArray(6);
      result.put(0, StringDecryptKt.decryptString(new byte[]{}, 122));
      result.put(1, StringDecryptKt.decryptString(new byte[]{}, 209));
      result.put(2, StringDecoder.decode(new byte[]{}, 245));
      result.put(3, StringDecryptKt.decryptString(new byte[]{}, 24));
      result.put(4, StringDecoder.decode(new byte[]{}, 197));
      result.put(5, StringDecoder.decode(new byte[]{}, 40));
      sKeys = result;
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created empty and never filled here.
     */
    public static final HashMap<String, Integer> sKeys;

    static {
      HashMap<String, Integer> result = new HashMap(0);
      sKeys = result;
    }

    private InnerLayoutIdLookup() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList(14);
    result.add(new DataBinderMapperImpl());
    result.add(new ListBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ChildBinderMapper());
    result.add(new BaseDialogFragment());
    // Fully qualified because several dependency classes share the simple name
    // AppDataBinderMapper.
    result.add(new app.ads.adapt.AppDataBinderMapper());
    result.add(new AdsBinderMapper());
    // Its own collectDependencies list names ten more mappers.
    result.add(new LibraryDataBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new app.ads.tabs.ui.AppDataBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new app.bootstrap.runtime.databinding.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0 to 5.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Always 0 here, so the tag check never runs and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 11));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 96));
      }
    }
    return null;
  }
}
