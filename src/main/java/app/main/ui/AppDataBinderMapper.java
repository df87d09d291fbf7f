/*
 * Connects the app's data-binding layouts to their generated binding classes. A static table turns
 * each of twelve R.layout ids into a case number from 1 to 12. getDataBinder switches on that
 * number, checks the root view's tag against an expected string and then builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutIdLookup, and convertBrIdToString names BR ids through BrIdLookup. collectDependencies
 * returns six more mappers for the data binding library to consult alongside this one.
 */
package app.main.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.base.ChildBinderMapper;
import app.binding.core.BinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.common.dialog.binding.DialogBinderMapper;
import app.crypto.text.StringDecryptKt;
import com.util.text.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.ui.databinding.CpsBindingImpl;
import app.main.ui.databinding.DivBindingImpl;
import app.main.ui.databinding.FnlBindingImpl;
import app.main.ui.databinding.H2xBindingImpl;
import app.main.ui.databinding.M8BindingImpl;
import app.main.ui.databinding.StrBindingImpl;
import app.main.ui.databinding.TfdBindingImpl;
import app.main.ui.databinding.TwBindingImpl;
import app.main.ui.databinding.U8xBindingImpl;
import app.main.ui.databinding.XkjBindingImpl;
import app.main.ui.databinding.Y9dBindingImpl;
import app.main.ui.databinding.Zl2BindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Case numbers for the switch in getDataBinder. Each one must be positive, because
   * SparseIntArray.get returns 0 for a layout id it does not hold, and the > 0 checks read 0 as a
   * layout not handled here.
   */
  private static final int LAYOUT_TYPE_2 = 2;
  private static final int LAYOUT_TYPE_7 = 7;

  private static final int LAYOUT_TYPE_8 = 8;

  private static final int LAYOUT_TYPE_9 = 9;

  private static final int LAYOUT_TYPE_5 = 5;

  private static final int LAYOUT_TYPE_10 = 10;

  private static final int LAYOUT_TYPE_6 = 6;

  private static final int LAYOUT_TYPE_1 = 1;

  private static final int LAYOUT_TYPE_3 = 3;

  private static final int LAYOUT_TYPE_4 = 4;

  private static final int LAYOUT_TYPE_11 = 11;

  private static final int LAYOUT_TYPE_12 = 12;

  /**
   * Keys are R.layout ids and values are the case numbers above. The capacity of 12 matches the
   * twelve put calls in the static block.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(12);

  static {
    // If a layout is added here with a case number that has no switch case, getDataBinder finds no
    // matching case and returns null.
    layoutTypes.put(R.layout.u8x,LAYOUT_TYPE_1);
    layoutTypes.put(R.layout.h2x,LAYOUT_TYPE_2);
    layoutTypes.put(R.layout.div,LAYOUT_TYPE_3);
    layoutTypes.put(R.layout.xkj,LAYOUT_TYPE_4);
    layoutTypes.put(R.layout.cps,LAYOUT_TYPE_5);
    layoutTypes.put(R.layout.tw_,LAYOUT_TYPE_6);
    layoutTypes.put(R.layout.zl2,LAYOUT_TYPE_7);
    layoutTypes.put(R.layout.fnl,LAYOUT_TYPE_8);
    layoutTypes.put(R.layout.m8,LAYOUT_TYPE_9);
    layoutTypes.put(R.layout.tfd,LAYOUT_TYPE_10);
    layoutTypes.put(R.layout.str,LAYOUT_TYPE_11);
    layoutTypes.put(R.layout.y9d,LAYOUT_TYPE_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the six add calls that follow, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new BinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ChildBinderMapper());
    result.add(new app.main.module.ModuleBinderMapper());
    result.add(new DialogBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a key it does not hold, so only ids 0 and 1 produce a name,
    // and every other id yields null.
    String tmpBrIdToName = BrIdLookup.brNames.get(id);
    return tmpBrIdToName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.h2x gives 2 and reaches the LAYOUT_TYPE_2 case, while a layout id
    // missing from layoutTypes gives 0, skips the block and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched against any expected tag, so a known layout whose
      // root view is untagged throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{},241));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TYPE_1: {
          // The expected string is compared with the tag through equals. A tag that does not match
          // throws IllegalArgumentException, and its message ends with the actual tag for
          // diagnosis.
          if(StringDecryptKt.decryptString(new byte[]{},92).equals(tag)) {
            return new U8xBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},230) + tag);
        }
        case  LAYOUT_TYPE_2: {
          // Some cases build their strings with StringDecoder and others with StringDecryptKt.
          // Either way the check is the same: return the binding on a match, otherwise throw.
          if(StringDecoder.decryptString(new byte[]{},63).equals(tag)) {
            return new H2xBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},149) + tag);
        }
        case  LAYOUT_TYPE_3: {
          if(StringDecryptKt.decryptString(new byte[]{},81).equals(tag)) {
            return new DivBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},91) + tag);
        }
        case  LAYOUT_TYPE_4: {
          if(StringDecoder.decryptString(new byte[]{},162).equals(tag)) {
            return new XkjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},188) + tag);
        }
        case  LAYOUT_TYPE_5: {
          if(StringDecryptKt.decryptString(new byte[]{},156).equals(tag)) {
            return new CpsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},208) + tag);
        }
        case  LAYOUT_TYPE_6: {
          if(StringDecryptKt.decryptString(new byte[]{},147).equals(tag)) {
            return new TwBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},185) + tag);
        }
        case  LAYOUT_TYPE_7: {
          if(StringDecoder.decryptString(new byte[]{},242).equals(tag)) {
            return new Zl2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},223) + tag);
        }
        case  LAYOUT_TYPE_8: {
          if(StringDecoder.decryptString(new byte[]{},71).equals(tag)) {
            return new FnlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},76) + tag);
        }
        case  LAYOUT_TYPE_9: {
          if(StringDecoder.decryptString(new byte[]{},60).equals(tag)) {
            return new M8BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},18) + tag);
        }
        case  LAYOUT_TYPE_10: {
          if(StringDecoder.decryptString(new byte[]{},129).equals(tag)) {
            return new TfdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},244) + tag);
        }
        case  LAYOUT_TYPE_11: {
          if(StringDecoder.decryptString(new byte[]{},81).equals(tag)) {
            return new StrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},105) + tag);
        }
        case  LAYOUT_TYPE_12: {
          if(StringDecryptKt.decryptString(new byte[]{},139).equals(tag)) {
            return new Y9dBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{},57) + tag);
        }
      }
    }
    // Reached only when layoutTypes has no entry for layoutId, because every case that matches
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here, before the map lookup, keeps a null tag from being looked up as a HashMap
    // key, and 0 tells the caller that no layout matched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // A missing tag gives null from the map. It is mapped to 0 so that unboxing the Integer cannot
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // No multi-view layouts are bound here; only the root view's tag is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    // For a layout listed in layoutTypes, a null root tag throws. A non-null tag still falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{},142));
      }
    }
    return null;
  }

  /**
   * Holds the names that convertBrIdToString returns for BR ids 0 and 1. The private constructor
   * keeps the class from being instantiated.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brNames;

    static {
      // The capacity of 2 matches the two entries put below.
      brNames = new SparseArray<>(2);
      brNames.put(0,StringDecryptKt.decryptString(new byte[]{},56));
      brNames.put(1,StringDecoder.decryptString(new byte[]{},223));

    }

    private BrIdLookup() {
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    static {
      // Maps tag strings to R.layout ids for getLayoutId and holds twelve entries. If two of the
      // key calls returned the same string, HashMap would keep only the later put, and that tag
      // would resolve to the later layout.
      layoutIds = new HashMap<String, Integer>(12);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},109), com.xxz.mfztfd.R.layout.u8x);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},107), com.xxz.mfztfd.R.layout.h2x);
      layoutIds.put(StringDecoder.decryptString(new byte[]{},208), com.xxz.mfztfd.R.layout.div);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},75), com.xxz.mfztfd.R.layout.xkj);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},208), com.xxz.mfztfd.R.layout.cps);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},148), com.xxz.mfztfd.R.layout.tw_);
      layoutIds.put(StringDecoder.decryptString(new byte[]{},14), com.xxz.mfztfd.R.layout.zl2);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},87), com.xxz.mfztfd.R.layout.fnl);
      layoutIds.put(StringDecoder.decryptString(new byte[]{},9), com.xxz.mfztfd.R.layout.m8);
      layoutIds.put(StringDecryptKt.decryptString(new byte[]{},160), com.xxz.mfztfd.R.layout.tfd);
      layoutIds.put(StringDecoder.decryptString(new byte[]{},153), com.xxz.mfztfd.R.layout.str);
      layoutIds.put(StringDecoder.decryptString(new byte[]{},75), com.xxz.mfztfd.R.layout.y9d);
    }

    /**
     * Private so the lookup is used only through its static layoutIds map.
     */
    private LayoutIdLookup() {
    }
  }
}
