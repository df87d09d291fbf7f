/*
 * Resolves data-binding objects for two layouts and answers the name lookups the data-binding
 * runtime asks of a mapper. A layout resource id is first turned into an internal code through
 * layoutIdMap. The single-view getDataBinder then checks the root view's tag against the text
 * expected for that code before building the matching binding class. LayoutIdMap and BrIdNameMap
 * are static tables filled once at class load and read by getLayoutId and convertBrIdToString.
 */
package app.binding.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.codec.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.base.binding.LayoutBinderMapper;
import app.binding.common.databinding.ActivityHolder;
import app.binding.common.databinding.BaseDialogFragment;

public class LayoutDataBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_FIRST = 1;

  private static final int LAYOUT_SECOND = 2;

  /**
   * Maps a layout resource id to LAYOUT_FIRST or LAYOUT_SECOND; any other id reads back as the
   * default 0.
   */
  private static final SparseIntArray layoutIdMap;

  static {
    final SparseIntArray sparseIntArray = layoutIdMap = new SparseIntArray(2);
    sparseIntArray.put(R.layout.bls, LAYOUT_FIRST);
    sparseIntArray.put(R.layout.mq9, LAYOUT_SECOND);
  }

  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View root, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A code of 0 means the layout is not one of the two handled here, so the method falls through
    // and returns null.
    if (localizedLayoutId > 0) {
      final Object tag = root.getTag();
      // Both cases compare the tag, so a null tag is rejected up front with a RuntimeException
      // rather than reported as a mismatch.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 52));
      }
      switch (localizedLayoutId) {
        case  LAYOUT_FIRST: {
          if (StringDecryptKt.decryptString(new byte[]{}, 154).equals(tag)) {
            return new ActivityHolder(mapper, root);
          }
          // A tag that differs from the expected text fails with IllegalArgumentException whose
          // message ends with the actual tag; the second case follows the same rule.
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 6) + tag);
        }
        case  LAYOUT_SECOND: {
          if (StringDecoder.decode(new byte[]{}, 235).equals(tag)) {
            return new BaseDialogFragment(mapper, root);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 153) + tag);
        }
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] roots, int layoutId) {
    // Multi-root layouts never get a binding here: the result is null for a null or empty array, a
    // layout not in layoutIdMap, or a tagged first root, and an exception otherwise.
    if (roots == null || roots.length == 0 || layoutIdMap.get(layoutId) <= 0 || roots[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 163));
  }

  /**
   * Returns the layout resource id registered under the name in LayoutIdMap, or 0 when the name is
   * null or not registered.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only entry in BrIdNameMap.
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies: the library's base-adapter mapper and LayoutBinderMapper.
    ArrayList result = new ArrayList(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  public static class LayoutIdMap {


    public static final HashMap<String, Integer> layoutIdByName;

    private LayoutIdMap() {
    }

    static {
      layoutIdByName = new HashMap<>(2);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 143), R.layout.bls);
      layoutIdByName.put(StringDecryptKt.decryptString(new byte[]{}, 19), R.layout.mq9);
    }
  }

  public static class BrIdNameMap {


    public static final SparseArray<String> brIdNames;

    static {
      final SparseArray<String> sparseArray = brIdNames = new SparseArray<String>(1);
      sparseArray.put(0, StringDecoder.decode(new byte[]{}, 201));
    }

    private BrIdNameMap() {
    }
  }
}
