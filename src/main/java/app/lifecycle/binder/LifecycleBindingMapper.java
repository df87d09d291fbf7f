/*
 * Gives the data binding framework a mapper that holds almost no entries of its own. It lists two
 * dependency mappers, resolves tags through LayoutIds and ids through BrIds, and returns null from
 * both binder lookups. Those lookups throw a RuntimeException with a decoded message only when a
 * layout id carries a positive flag and the first view has no tag.
 */
package app.lifecycle.binder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.adapt.AppDataBinderMapper;
import app.crypto.text.StringDecryptKt;

import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifecycleBindingMapper extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework consults both listed mappers, the base adapters one and AppDataBinderMapper,
    // for bindings this mapper has no entries for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  /**
   * Private and never filled here, so get returns the SparseIntArray default of 0 for every layout
   * id and neither tag check runs.
   */
  private static final SparseIntArray layoutIdFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Check for bindable layout ids
    if (layoutIdFlags.get(layoutId) > 0)   {
      if (view.getTag() == null) {
        throw new RuntimeException(((StringDecoder.decryptString(new byte [] {}, 165))));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one absent from layoutIdMap yields 0, which avoids unboxing a null Integer.
    if (tag == null) {
      return 0;
    }

    Integer layoutId = LayoutIds.layoutIdMap.get(tag);
    return layoutId == null ? 0 : layoutId;}

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check for bindable layout ids
    if (views == null || views.length == 0)   {
      return null;
    }
    if (layoutIdFlags.get(layoutId) > 0)   {
      if (views[0].getTag() == null) {
        throw new RuntimeException(((StringDecoder.decryptString(new byte [] {}, 126))));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry; every other id gives null from SparseArray.get.
    return BrIds.brIdNames.get(localId);
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, ((StringDecryptKt.decrypt(new byte [] {}, 201))));
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
