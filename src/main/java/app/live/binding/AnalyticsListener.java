/*
 * Supplies Android data binding with this module's mapper: collectDependencies lists the other
 * mappers whose bindings are merged with it, convertBrIdToString resolves variable ids through
 * BrIds, and getLayoutId resolves tags through LayoutIds. Both getDataBinder overloads return null
 * once their tag check passes, so they create no bindings themselves.
 */
package app.live.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsListener extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when that layout needs a tagged root view;
   * SparseIntArray.get yields 0 for an absent id, which skips the check.
   */
  private static final SparseIntArray requiredBindings = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.ui.binding.core.CoreBinderMapper());
    result.add(new app.binding.nested.FeatureBinderMapper());
    result.add(new app.base.ChildBinderMapper());
    result.add(new app.base.widget.AppDataBinderMapper());
    result.add(new app.base.adapt.AppDataBinderMapper());
    result.add(new app.databinding.generated.LayoutDataBinderMapper());
    result.add(new app.bootstrap.runtime.ViewBinderMapper());
    result.add(new app.live.module.ui.AppDataBinderMapper());
    result.add(new app.live.module.data.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, for example 6.
    return BrIds.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = requiredBindings.get(layoutId);
    // Only a positive mapping demands a tag; a root view without one is rejected with an exception
    // instead of returning null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(com.strings.codec.StringDecoder.decode(new byte[]{}, 140));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry, so unknown tags map to 0 like a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot cause an index error; only the
    // first view's tag is checked below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = requiredBindings.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 214));
      }
    }
    return null;
  }

  public static class BrIds {
    /**
     * Filled once in the static block with ids 0 to 5, so capacity 6 matches.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      brNames.put(0, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 177));
      brNames.put(1, com.strings.codec.StringDecoder.decode(new byte[]{}, 45));
      brNames.put(2, com.strings.codec.StringDecoder.decode(new byte[]{}, 56));
      brNames.put(3, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 187));
      brNames.put(4, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 122));
      brNames.put(5, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 147));
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
