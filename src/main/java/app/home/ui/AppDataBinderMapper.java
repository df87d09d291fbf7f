/*
 * Maps layout resource ids to generated data-binding classes for four layouts and chains to other
 * binder mappers for everything else. A layout id is first translated through layoutIdMap to a
 * small local constant. getDataBinder then checks the root view's tag against an expected string
 * before it constructs the matching binding. LayoutNameMap and BrIdNameMap provide the reverse
 * lookups, from tag name to layout id and from variable id to name. Unknown ids yield null or 0,
 * which leaves them to the mappers from collectDependencies.
 */
package app.home.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lib.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding6.FrameListBindingImpl;
import app.ui.binding6.ImageBindingImpl;
import app.ui.binding6.ImageListBindingImpl;
import app.ui.binding6.ItemTextBindingImpl;

import static app.crypto.text.StringDecryptKt.decryptString;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_IMAGE_LIST = 1;

  private static final int LAYOUT_FRAME_LIST = 2;

  private static final int LAYOUT_ITEM_TEXT = 3;

  private static final int LAYOUT_IMAGE = 4;

  /**
   * Keys are layout resource ids and values are the local constants 1 to 4. SparseIntArray.get
   * returns 0 for an absent key, which is why callers test for a value above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.b2y, LAYOUT_IMAGE_LIST);
    layoutIdMap.put(R.layout.ihl, LAYOUT_FRAME_LIST);
    layoutIdMap.put(R.layout.zxn, LAYOUT_ITEM_TEXT);
    layoutIdMap.put(R.layout.cot, LAYOUT_IMAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, which the data-binding framework
    // consults for layouts this mapper does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding3.AppDataBinderMapper());
    result.add(new app.ui.binding3.ResourceIds());
    result.add(new app.ui.module.ModuleBinderMapper());
    result.add(new app.ui.helper.ContentBinderMapper());
    result.add(new app.feature.FeatureBinderMapper());
    result.add(new app.lifecycle.binder.LifecycleBindingMapper());
    result.add(new app.adapt.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, so any other id yields null.
    String tmpVariable = BrIdNameMap.nameById.get(id);
    return tmpVariable;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A value of 0 means the layout is not one of the four handled here, and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException before the layout-specific tag checks run.
      if(tag == null) {
        throw new RuntimeException(decryptString(new byte[]{}, 158));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGE_LIST: {
          // The tag must equal the expected string exactly. Any other tag leads to an
          // IllegalArgumentException whose message ends with the actual tag.
          if(decryptString(new byte[]{}, 53).equals(tag)) {
            return new ImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 221) + tag);
        }
        case  LAYOUT_FRAME_LIST: {
          if(StringDecoder.decryptString(new byte[]{}, 234).equals(tag)) {
            return new FrameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 56) + tag);
        }
        case  LAYOUT_ITEM_TEXT: {
          if(decryptString(new byte[]{}, 228).equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 182) + tag);
        }
        case  LAYOUT_IMAGE: {
          if(StringDecoder.decryptString(new byte[]{}, 32).equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(decryptString(new byte[]{}, 43) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in layoutIdMap. No multi-view
      // binding is built, so every path returns null.
      if(views[0].getTag() == null) {
        throw new RuntimeException(decryptString(new byte[]{}, 195));
      }
    }
    return null;
  }

  public static class LayoutNameMap {
    /**
     * This holds the same four layouts as layoutIdMap, keyed by tag name instead of resource id.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(4);

    static {
      layoutIdByName.put(decryptString(new byte[]{}, 146), R.layout.b2y);
      layoutIdByName.put(StringDecoder.decryptString(new byte[]{}, 125), R.layout.ihl);
      layoutIdByName.put(StringDecoder.decryptString(new byte[]{}, 14), R.layout.zxn);
      layoutIdByName.put(decryptString(new byte[]{}, 103), R.layout.cot);
    }
    private LayoutNameMap() {}
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> nameById = new SparseArray<String>(1);

    static {
      nameById.put(0, decryptString(new byte[]{}, 6));
    }
    private BrIdNameMap() {}
  }
}
