/*
 * Resolves Android data binding lookups for sixteen layouts. A layout resource id is turned into a
 * local code through LAYOUT_ID_TO_CODE. getDataBinder then checks the root view's tag against an
 * expected string before building the matching LayoutBinder class. getLayoutId goes the other way,
 * from a tag string to a resource id, through LayoutIdLookup, and convertBrIdToString reads names
 * from BrIdNames. collectDependencies hands the runtime nine further mappers, and the three tables
 * are filled in static initialisers that this class only reads afterwards.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;
import app.crypto.text.StringDecryptKt;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.item.LayoutBinder12;
import app.ui.item.LayoutBinder14;
import app.ui.item.LayoutBinder8;
import app.ui.item.LayoutBinder3;
import app.ui.item.LayoutBinder5;
import app.ui.item.LayoutBinder9;
import app.ui.item.LayoutBinder1;
import app.ui.item.LayoutBinder7;
import app.ui.item.LayoutBinder16;
import app.ui.item.LayoutBinder13;
import app.ui.item.LayoutBinder10;
import app.ui.item.LayoutBinder11;
import app.ui.item.LayoutBinder4;
import app.ui.item.LayoutBinder6;
import app.ui.item.LayoutBinder15;
import app.ui.item.LayoutBinder2;
import app.ui.adapt.AppDataBinderMapper;
import app.ui.core.UiBinderMapper;
import app.bootstrap.runtime.ViewBinderMapper;
import app.runtime.bootstrap.mapper.RuntimeBinderMapper;
import app.runtime.bootstrap.shared.SharedBinderMapper;
import app.modules.common.binding.base.BaseBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.modules.common.binding.extra.ExtraBinderMapper;

/**
 * DataBinder 映射器
 * @see ViewBinderMapper
 * @see BaseBinderMapper
 * @see FeatureBinderMapper
 * @see ExtraBinderMapper
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free
   * to mean that a layout id is not one of these sixteen layouts. Each code must stay unique and
   * match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_CODE_1 = 1;
  private static final int LAYOUT_CODE_2 = 2;
  private static final int LAYOUT_CODE_3 = 3;
  private static final int LAYOUT_CODE_4 = 4;
  private static final int LAYOUT_CODE_5 = 5;
  private static final int LAYOUT_CODE_6 = 6;
  private static final int LAYOUT_CODE_7 = 7;
  private static final int LAYOUT_CODE_8 = 8;
  private static final int LAYOUT_CODE_9 = 9;
  private static final int LAYOUT_CODE_10 = 10;
  private static final int LAYOUT_CODE_11 = 11;
  private static final int LAYOUT_CODE_12 = 12;
  private static final int LAYOUT_CODE_13 = 13;
  private static final int LAYOUT_CODE_14 = 14;
  private static final int LAYOUT_CODE_15 = 15;
  private static final int LAYOUT_CODE_16 = 16;

  // Maps layout resource ids to the local codes used in getDataBinder
  private static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(16);

  static {
    // Sixteen entries, one per layout, matching the initial capacity of 16. Adding a layout needs
    // a new code, a put here, a case in getDataBinder and an entry in LayoutIdLookup, or the
    // lookups in the two directions disagree.
    LAYOUT_ID_TO_CODE.put(R.layout.y4b, LAYOUT_CODE_1);
    LAYOUT_ID_TO_CODE.put(R.layout.i1u, LAYOUT_CODE_2);
    LAYOUT_ID_TO_CODE.put(R.layout.ze6, LAYOUT_CODE_3);
    LAYOUT_ID_TO_CODE.put(R.layout.y6r, LAYOUT_CODE_4);
    LAYOUT_ID_TO_CODE.put(R.layout.i2q, LAYOUT_CODE_5);
    LAYOUT_ID_TO_CODE.put(R.layout.odq, LAYOUT_CODE_6);
    LAYOUT_ID_TO_CODE.put(R.layout.rim, LAYOUT_CODE_7);
    LAYOUT_ID_TO_CODE.put(R.layout.l2v, LAYOUT_CODE_8);
    LAYOUT_ID_TO_CODE.put(R.layout.z0j, LAYOUT_CODE_9);
    LAYOUT_ID_TO_CODE.put(R.layout.i5v, LAYOUT_CODE_10);
    LAYOUT_ID_TO_CODE.put(R.layout.eig, LAYOUT_CODE_11);
    LAYOUT_ID_TO_CODE.put(R.layout.mqx, LAYOUT_CODE_12);
    LAYOUT_ID_TO_CODE.put(R.layout.xqf, LAYOUT_CODE_13);
    LAYOUT_ID_TO_CODE.put(R.layout.mq5, LAYOUT_CODE_14);
    LAYOUT_ID_TO_CODE.put(R.layout.iu4, LAYOUT_CODE_15);
    LAYOUT_ID_TO_CODE.put(R.layout.plt, LAYOUT_CODE_16);
  }

  /**
   * Builds a fresh list on each call; the capacity of 9 equals the number of mappers added.
   * DataBinderMapperImpl from the base adapters library comes first and the rest follow in this
   * fixed order, so the list must be edited when the set of modules changes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ExtraBinderMapper());
    result.add(new UiBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new RuntimeBinderMapper());
    result.add(new SharedBinderMapper());
    result.add(new ViewBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: for R.layout.ze6 this yields 3, which selects LayoutBinder3 below. For any id not
    // put in the static block it yields 0, which skips the whole switch and returns null.
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with a RuntimeException before any case is tried, so a view without
      // a tag never reaches a binder constructor.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt(new byte[0], 21));
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the expected string is compared with equals against the
        // tag, so a tag of a non-String type never matches. On a match a new binder is built for
        // this view; otherwise an IllegalArgumentException is thrown whose message ends with the
        // actual tag.
        case  LAYOUT_CODE_1: {
          if(StringDecoder.decode(new byte[0], 149).equals(tag)) {
            return new LayoutBinder1(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 113) + tag);
        }
        case LAYOUT_CODE_2: {
          if(StringDecryptKt.decrypt(new byte[0], 160).equals(tag)) {
            return new LayoutBinder2(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 173) + tag);
        }
        case LAYOUT_CODE_3: {
          if(StringDecryptKt.decrypt(new byte[0], 252).equals(tag)) {
            return new LayoutBinder3(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 43) + tag);
        }
        case LAYOUT_CODE_4: {
          if(StringDecoder.decode(new byte[0], 238).equals(tag)) {
            return new LayoutBinder4(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 44) + tag);
        }
        case LAYOUT_CODE_5: {
          if(StringDecryptKt.decrypt(new byte[0], 193).equals(tag)) {
            return new LayoutBinder5(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 152) + tag);
        }
        case LAYOUT_CODE_6: {
          if(StringDecoder.decode(new byte[0], 102).equals(tag)) {
            return new LayoutBinder6(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 148) + tag);
        }
        case LAYOUT_CODE_7: {
          if(StringDecoder.decode(new byte[0], 215).equals(tag)) {
            return new LayoutBinder7(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 241) + tag);
        }
        case LAYOUT_CODE_8: {
          if(StringDecryptKt.decrypt(new byte[0], 97).equals(tag)) {
            return new LayoutBinder8(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 62) + tag);
        }
        case LAYOUT_CODE_9: {
          if(StringDecoder.decode(new byte[0], 157).equals(tag)) {
            return new LayoutBinder9(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 160) + tag);
        }
        case LAYOUT_CODE_10: {
          if(StringDecoder.decode(new byte[0], 147).equals(tag)) {
            return new LayoutBinder10(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 130) + tag);
        }
        case LAYOUT_CODE_11: {
          if(StringDecryptKt.decrypt(new byte[0], 25).equals(tag)) {
            return new LayoutBinder11(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 111) + tag);
        }
        case LAYOUT_CODE_12: {
          if(StringDecoder.decode(new byte[0], 97).equals(tag)) {
            return new LayoutBinder12(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 135) + tag);
        }
        case LAYOUT_CODE_13: {
          if(StringDecoder.decode(new byte[0], 33).equals(tag)) {
            return new LayoutBinder13(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 202) + tag);
        }
        case LAYOUT_CODE_14: {
          if(StringDecoder.decode(new byte[0], 22).equals(tag)) {
            return new LayoutBinder14(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[0], 11) + tag);
        }
        case LAYOUT_CODE_15: {
          if(StringDecoder.decode(new byte[0], 157).equals(tag)) {
            return new LayoutBinder15(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 97) + tag);
        }
        // Last code in the table. A code added to LAYOUT_ID_TO_CODE without its own case would
        // fall out of the switch and get the null return instead of a binder.
        case LAYOUT_CODE_16: {
          if(StringDecryptKt.decrypt(new byte[0], 170).equals(tag)) {
            return new LayoutBinder16(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 48) + tag);
        }
      }
    }
    // Reached only when the layout id has no local code, since codes 1 to 16 all have a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An absent or empty array yields null before the table is consulted, which also keeps
    // views[0] below from raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is examined, and a null tag throws a
      // RuntimeException.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt(new byte[0], 184));
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, which Android never uses as a valid resource id, so
    // callers can read 0 as not found.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_TO_ID.get(tag);
    // The null check comes before unboxing so that a tag missing from the map does not cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only ids 0 to 5 give a name and any
    // other id gives null.
    String tmpVal = BrIdNames.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Tag string to layout resource id table read by getLayoutId, with one entry per layout in
   * LAYOUT_ID_TO_CODE. Two puts with equal keys would leave only the last one, because HashMap
   * keeps the latest value.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<String, Integer>(16);

    static {
      // Java runs this block once, when the nested class is first used. That is the first
      // getLayoutId call with a non-null tag, not when the outer class loads.
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 116), R.layout.y4b);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 244), R.layout.i1u);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 173), R.layout.ze6);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 129), R.layout.y6r);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 211), R.layout.i2q);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 197), R.layout.odq);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 212), R.layout.rim);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 143), R.layout.l2v);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 146), R.layout.z0j);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 121), R.layout.i5v);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 29), R.layout.eig);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 249), R.layout.mqx);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 227), R.layout.xqf);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 92), R.layout.mq5);
      LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[0], 163), R.layout.iu4);
      LAYOUT_NAME_TO_ID.put(StringDecryptKt.decrypt(new byte[0], 152), R.layout.plt);
    }

    /**
     * Private so that the class only serves as a holder for its static table.
     */
    private LayoutIdLookup() {
    }
  }

  /**
   * Names for binding ids 0 to 5, read by convertBrIdToString. Like LayoutIdLookup, the table is
   * filled on first use of this nested class; its capacity of 6 matches the six entries.
   */
  public static class BrIdNames {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[0], 153));
      BR_ID_NAMES.put(1, StringDecoder.decode(new byte[0], 121));
      BR_ID_NAMES.put(2, StringDecoder.decode(new byte[0], 118));
      BR_ID_NAMES.put(3, StringDecryptKt.decrypt(new byte[0], 40));
      BR_ID_NAMES.put(4, StringDecryptKt.decrypt(new byte[0], 6));
      BR_ID_NAMES.put(5, StringDecryptKt.decrypt(new byte[0], 192));
    }

    private BrIdNames() {
    }
  }

}
