/*
 * Connects two layouts to their generated binding classes and lets the data binding runtime find
 * them. getDataBinder turns a layout resource id into a local constant through layoutIdMap. It
 * then checks the root view's tag against an expected string and builds the matching binding.
 * getLayoutId does the reverse lookup, from tag string to resource id, through LayoutIdMap.
 * convertBrIdToString names variable ids 0 to 3 through BrNameMap, and collectDependencies returns
 * the other module mappers so their layouts resolve too.
 */
package app.tabs.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.codec.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.ui.binder.layouts.TabBarBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and any layout not
   * listed here is treated as unknown.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.v2d, 1);
    layoutIdMap.put(R.layout.rgo, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.base.BaseBinderMapper());
    result.add(new app.ui.binding.list.ListBinderMapper());
    result.add(new app.ui.helper.ContentBinderMapper());
    result.add(new app.activity.binding.ActivityBinderMapper());
    result.add(new app.widget.binding.WidgetBinderMapper());
    result.add(new app.components.shared.binding.core.CoreBinderMapper());
    result.add(new app.binding.nested.FeatureBinderMapper());
    result.add(new app.base.ChildBinderMapper());
    result.add(new app.feature.dialog.binding.DialogBinderMapper());
    result.add(new app.feature.adapt.AdaptBinderMapper());
    result.add(new app.binding.common.LayoutDataBinderMapper());
    result.add(new ads.binding.library.LibraryDataBinderMapper());
    result.add(new app.feature.tabs.registry.LayoutBinderMapper());
    result.add(new app.bootstrap.runtime.ViewBinderMapper());
    result.add(new app.bootstrap.runtime.data.RuntimeDataBinderMapper());

    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.v2d maps to 1 (LAYOUT_TAB_BAR) and R.layout.rgo maps to 2. Any other
    // id maps to 0, which skips the block and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout this mapper knows must carry a tag on its root view; without one, binding fails
      // with a RuntimeException.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 174));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TAB_BAR: {
          // The tag must equal the expected string exactly. Otherwise an IllegalArgumentException
          // is thrown, with the actual tag appended to its message.
          if (StringDecoder.decryptString(new byte[]{}, 236).equals(tag)) {
            return new TabBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 27) + tag);
        }
        case  LAYOUT_ITEM_ROW: {
          if (StringDecoder.decryptString(new byte[]{}, 87).equals(tag)) {
            return new app.ui.binder.layouts.ItemRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 247) + tag);
        }
      }
    }
    // Returning null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3.
    return BrNameMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout only the first view's tag is checked,
    // and no binding is built here.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 173));
      }
    }
    return null;
  }
  /**
   * These values must match the ones stored in layoutIdMap, since they are the switch cases in
   * getDataBinder.
   */
  private static final int LAYOUT_TAB_BAR = 1;

  private static final int LAYOUT_ITEM_ROW = 2;

  /**
   * Maps tag strings to layout resource ids for getLayoutId; the private constructor keeps it
   * static-only.
   */
  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(StringDecoder.decryptString(new byte[]{}, 236), com.xxz.mfztfd.R.layout.v2d);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{}, 79), com.xxz.mfztfd.R.layout.rgo);
    }

    private LayoutIdMap() {}
  }

  /**
   * Maps variable ids to their names for convertBrIdToString.
   */
  public static class BrNameMap {

    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, StringDecoder.decryptString(new byte[]{}, 145));
      brNames.put(1, StringDecryptKt.decryptString(new byte[]{}, 135));
      brNames.put(2, StringDecryptKt.decryptString(new byte[]{}, 242));
      brNames.put(3, StringDecoder.decryptString(new byte[]{}, 149));
    }

    private BrNameMap() {}
  }
}
