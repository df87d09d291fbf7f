package app.bootstrap.runtime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.bootstrap.runtime.databinding.ActivityHolder;
import app.bootstrap.runtime.databinding.AdSession;
import app.bootstrap.runtime.databinding.BaseListFragment;
import app.bootstrap.runtime.databinding.ContentBinding;
import app.bootstrap.runtime.databinding.DetailBinding;
import app.bootstrap.runtime.databinding.HeaderBinding;
import app.core.common.CommonBinderMapper;
import app.core.ui.UiBinderMapper;
import app.core.widget.WidgetBinderMapper;

public class ViewBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOLDER = 1;

  private static final int LAYOUT_DETAILBINDING = 2;

  private static final int LAYOUT_BASELISTFRAGMENT = 3;

  private static final int LAYOUT_ADSESSION = 4;

  private static final int LAYOUT_CONTENTBINDING = 5;

  private static final int LAYOUT_HEADERBINDING = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tnu, LAYOUT_ACTIVITYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hk8, LAYOUT_DETAILBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecw, LAYOUT_BASELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lbe, LAYOUT_ADSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jn9, LAYOUT_CONTENTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sx6, LAYOUT_HEADERBINDING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonBinderMapper());
    result.add(new UiBinderMapper());
    result.add(new WidgetBinderMapper());
    result.add(new app.adapt.binding.AppDataBinderMapper());
    result.add(new app.adapt.AppDataBinderMapper());
    result.add(new app.databinding2.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdNames.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.s(new byte[]{}, 47));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOLDER: {
          if(StringDecoder.decryptString(new byte[]{}, 3).equals(tag)) {
            return new ActivityHolder(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 11) + tag);
        }
        case  LAYOUT_DETAILBINDING: {
          if(StringDecryptKt.s(new byte[]{}, 150).equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 113) + tag);
        }
        case  LAYOUT_BASELISTFRAGMENT: {
          if(StringDecoder.decryptString(new byte[]{}, 204).equals(tag)) {
            return new BaseListFragment(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 90) + tag);
        }
        case  LAYOUT_ADSESSION: {
          if(StringDecryptKt.s(new byte[]{}, 207).equals(tag)) {
            return new AdSession(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.s(new byte[]{}, 106) + tag);
        }
        case  LAYOUT_CONTENTBINDING: {
          if(StringDecoder.decryptString(new byte[]{}, 81).equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 45) + tag);
        }
        case  LAYOUT_HEADERBINDING: {
          if(StringDecryptKt.s(new byte[]{}, 67).equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.s(new byte[]{}, 255) + tag);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 151));
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 18), R.layout.tnu);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 114), R.layout.hk8);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 164), R.layout.ecw);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 81), R.layout.lbe);
      sKeys.put(StringDecryptKt.s(new byte[]{}, 236), R.layout.jn9);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 138), R.layout.sx6);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, StringDecryptKt.s(new byte[]{}, 191));
      brIdNames.put(1, StringDecryptKt.s(new byte[]{}, 30));
      brIdNames.put(2, StringDecoder.decryptString(new byte[]{}, 222));
      brIdNames.put(3, StringDecoder.decryptString(new byte[]{}, 243));
    }

    private BrIdNames() {}
  }
}
