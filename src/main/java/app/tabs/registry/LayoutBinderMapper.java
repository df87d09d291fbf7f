/*
 * Maps two layout resources to their binding classes for the data binding runtime. getDataBinder
 * looks a layout id up in INTERNAL_LAYOUT_IDS to get a local id of 1 or 2. It then checks the root
 * view's tag against an expected decoded string before it constructs ViewPagerTabsBindingImpl or
 * ImageTextBindingImpl. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutIdMap, and convertBrIdToString reads names from BrIdStrings. collectDependencies names two
 * further mappers to be used alongside this one.
 */
package app.tabs.registry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.databinding.generated.LayoutDataBinderMapper;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_MD4_ID = 2;

  private static final int LAYOUT_VYN_ID = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the layout
   * is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_IDS.put(com.xxz.mfztfd.R.layout.vyn, LAYOUT_VYN_ID);
    INTERNAL_LAYOUT_IDS.put(com.xxz.mfztfd.R.layout.md4, LAYOUT_MD4_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.md4 gives 2 and reaches the LAYOUT_MD4_ID case; an unrelated layout gives
    // 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against the expected variant, so it
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 4));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VYN_ID: {
          // The tag must equal the decoded string exactly; any other tag raises
          // IllegalArgumentException with the tag appended to the message.
          if(StringDecoder.decryptString(new byte[]{}, 237).equals(tag)) {
            return new app.ui.binding.layout4.ViewPagerTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 147) + tag);
        }
        case  LAYOUT_MD4_ID: {
          if(StringDecoder.decryptString(new byte[]{}, 60).equals(tag)) {
            return new app.ui.binding.layout4.ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 93) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only views[0] is checked for
    // a tag, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 206));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    return BrIdStrings.BR_ID_NAMES.get(localId);
  }

  public static class BrIdStrings {
    public static final SparseArray<String> BR_ID_NAMES;
    static {
      BR_ID_NAMES = new SparseArray<String>(5);
      BR_ID_NAMES.put(0, StringDecryptKt.decryptString(new byte[]{}, 70));
      BR_ID_NAMES.put(1, StringDecoder.decryptString(new byte[]{}, 123));
      BR_ID_NAMES.put(2, StringDecryptKt.decryptString(new byte[]{}, 97));
      BR_ID_NAMES.put(3, StringDecoder.decryptString(new byte[]{}, 229));
      BR_ID_NAMES.put(4, StringDecoder.decryptString(new byte[]{}, 223));
    }

    private BrIdStrings() {}
  }

  public static class LayoutIdMap {
    /**
     * Keys are decoded strings; the values are the same two layout ids that INTERNAL_LAYOUT_IDS
     * holds.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME;
    static {
      LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(2);
      LAYOUT_IDS_BY_NAME.put(StringDecryptKt.decryptString(new byte[]{}, 170), com.xxz.mfztfd.R.layout.vyn);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decryptString(new byte[]{}, 47), com.xxz.mfztfd.R.layout.md4);
    }

    private LayoutIdMap() {}
  }
}
