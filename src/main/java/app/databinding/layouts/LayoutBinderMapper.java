/*
 * Maps layout resource ids to data-binding classes and maps tag strings back to layout ids.
 * getDataBinder turns a layout id into a positive index through layoutIds, checks the view's tag
 * against a decoded string for that index, and builds the matching binding. If the layout is
 * unknown it returns null, and a mismatched tag throws. getLayoutId goes the other way through
 * LayoutIdLookup. collectDependencies names the other mappers this one is grouped with.
 */
package app.databinding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.util.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public class LayoutBinderMapper extends DataBinderMapper {

  public static class BrNameLookup {
    /**
     * Holds one entry, at key 0, so convertBrIdToString returns null for every other id.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(1);

    static {
      idToName.put(0, StringDecryptKt.decryptString(new byte[]{}, 91));

    }

    private BrNameLookup() {
    }
  }

  public static class LayoutIdLookup {

    /**
     * Keys are strings decoded once when the class loads. Values are the same five layout resource
     * ids that layoutIds indexes, and getLayoutId reads from this map.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<>(5);

    static {
      nameToId.put(StringDecoder.decode(new byte[]{}, 74), R.layout.activity_mf9_content_binding);
      nameToId.put(StringDecoder.decode(new byte[]{}, 130), R.layout.view_container_two);
      nameToId.put(StringDecoder.decode(new byte[]{}, 236), R.layout.activity_airplane_content_binding);

      nameToId.put(StringDecryptKt.decryptString(new byte[]{}, 150), R.layout.include_bottom_bar);
      nameToId.put(StringDecryptKt.decryptString(new byte[]{}, 63), R.layout.include_title_bar);
    }


    private LayoutIdLookup() {
    }
  }


  /**
   * These indices are the case labels in getDataBinder. They must stay positive, because
   * SparseIntArray.get returns 0 on a miss and the greater-than-zero check reads 0 as a layout
   * this mapper does not handle.
   */
  private static final int layoutIdOne = 1;
  private static final int layoutIdTwo = 2;
  private static final int layoutIdThree = 3;
  private static final int layoutIdFour = 4;
  private static final int layoutIdFive = 5;

  // Maps each layout resource id to its internal layout index.
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_mf9_content_binding, layoutIdOne);
    layoutIds.put(R.layout.view_container_two, layoutIdTwo);
    layoutIds.put(R.layout.activity_airplane_content_binding, layoutIdThree);
    layoutIds.put(R.layout.include_bottom_bar, layoutIdFour);

    layoutIds.put(R.layout.include_title_bar, layoutIdFive);
  }

  public LayoutBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    List<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(6);
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    deps.add(new app.features.common.CommonBinderMapper());
    deps.add(new app.features.ui.UiBinderMapper());
    deps.add(new app.features.form.FormDataBinderMapper());
    deps.add(new app.ui.helper.ContentBinderMapper());

    deps.add(new app.extension.mapper.ExtensionBinderMapper());
    return deps;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return BrNameLookup.idToName.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, fails the check below, and falls through to return null.
    // For example, include_title_bar gives index 5 and reaches the last case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0L) {
      // A known layout must carry a tag. A null tag throws before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 100));
      }
      switch(localizedLayoutId) {
        case  layoutIdOne: {
          // The tag must equal the decoded string for this layout. Any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 188).equals(tag)) {
            return new app.ui.binding8.MainContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 104) + tag);
        }
        case  layoutIdTwo: {
          if(StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
            return new app.ui.binding8.ViewBindingTwo(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 122) + tag);
        }
        case  layoutIdThree: {
          if(StringDecoder.decode(new byte[]{}, 120).equals(tag)) {
            return new app.ui.binding8.ViewBindingThree(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 204) + tag);
        }
        case  layoutIdFour: {
          if(StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new app.ui.binding8.BottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150) + tag);
        }
        case  layoutIdFive: {
          if(StringDecryptKt.decryptString(new byte[]{}, 225).equals(tag)) {
            return new app.ui.binding8.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 137) + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // This array form never builds a binding. It throws only for a known layout whose first view
    // has no tag, and it returns null in every other case. A null or empty array skips the check.
    if (views != null && views.length > 0L 
    && layoutIds.get(layoutId) > 0L && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 230));
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }

    Integer tmpVal = LayoutIdLookup.nameToId.get(tag);
    // An unknown tag yields a null Integer, which is turned into 0 here rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }
}
