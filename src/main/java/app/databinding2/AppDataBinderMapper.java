package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapt.mapper.AdaptDataBinderMapper;
import app.crypto.text.StringDecryptKt;
import app.base.ChildBinderMapper;
import app.modules.base.nested.core.CoreBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.ui.screen.binding.layouts.ComponentBinder;
import app.ui.screen.binding.layouts.DetailBinder;
import app.ui.screen.binding.layouts.ItemBinder;
import app.ui.screen.binding.layouts.ListBinder;

import com.strings.decoder.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private final static int LAYOUT_GXL = 1;

  private final static int LAYOUT_MOI = 2;

  private final static int LAYOUT_FHT = 3;

  private final static int LAYOUT_CAK = 4;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.gxl, LAYOUT_GXL);
    layoutIdMap.put(R.layout.moi, LAYOUT_MOI);
    layoutIdMap.put(R.layout.fht, LAYOUT_FHT);
    layoutIdMap.put(R.layout.cak, LAYOUT_CAK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CoreBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ChildBinderMapper());
    result.add(new AdaptDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = BrIdNames.brNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 226));
      }
      // The root view's tag must match the layout's expected binding tag
      switch(localizedLayoutId) {
        case  LAYOUT_GXL: {
          if(StringDecryptKt.decryptString(new byte[]{}, 174).equals(tag)) {
            return new ComponentBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 80) + tag);
        }
        case  LAYOUT_MOI: {
          if(StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new ItemBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 211) + tag);
        }
        case  LAYOUT_FHT: {
          if(StringDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new ListBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 225) + tag);
        }
        case  LAYOUT_CAK: {
          if(StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new DetailBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 216) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutLookup.layoutIdsByName.get(tag);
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
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 144));
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, 121));
      brNames.put(1, StringDecryptKt.decryptString(new byte[]{}, 74));
    }

    private BrIdNames() {
    }
  }

  public static class LayoutLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

    static {
      layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 176), R.layout.gxl);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 250), R.layout.moi);
      layoutIdsByName.put(StringDecryptKt.decryptString(new byte[]{}, 202), R.layout.fht);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 206), R.layout.cak);
    }

    private LayoutLookup() {
    }
  }
}
