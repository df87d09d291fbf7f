/*
 * Supplies a data binding mapper with a four-entry table from binding ids to decoded names and an
 * empty tag-to-layout table, and lists ten other mappers that the data binding runtime also
 * consults. Its own lookups resolve no layouts: the internal layout table is empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0.
 */
package ads.binding.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ads.dialog.base.BaseDialogFragment;
import app.ads.mapper.AdsBinderMapper;
import app.base.ChildBinderMapper;
import app.binding.shared.mapper.core.CoreBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.bootstrap.runtime.ViewBinderMapper;
import app.crypto.text.StringDecryptKt;
import app.layout.LayoutBinderMapper;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryDataBinderMapper extends DataBinderMapper {
  /**
   * Nothing in this class writes to it, so get always returns the SparseIntArray default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    /**
     * Filled once at class load with keys 0 to 3, and each name is produced by a decoder call.
     */
    public static final SparseArray<String> sKeys;

    static {
      SparseArray<String> result = new SparseArray(4);
      result.put(0, StringDecoder.decode(new byte[]{}, 20));
      result.put(1, StringDecryptKt.decryptString(new byte[]{}, 209));
      result.put(2, StringDecryptKt.decryptString(new byte[]{}, 85));
      result.put(3, StringDecoder.decode(new byte[]{}, 255));
      sKeys = result;
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Left empty, so every tag lookup misses.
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
    // The initial capacity matches the ten mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList(10);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ChildBinderMapper());
    result.add(new BaseDialogFragment());
    result.add(new app.ads.adapt.AppDataBinderMapper());
    result.add(new AdsBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new app.bootstrap.runtime.databinding.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 3 yield null from SparseArray.get.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the empty lookup this is 0, so the tag check is skipped and null is returned for any
    // layoutId.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 248));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 rather than querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id; a missing tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 57));
      }
    }
    return null;
  }
}
