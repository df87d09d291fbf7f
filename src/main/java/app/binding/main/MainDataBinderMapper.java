/*
 * Top-level data-binding mapper that owns no layouts and mainly gathers the thirteen mappers
 * returned by collectDependencies, LayoutDataBinderMapper among them. Its layoutIds and
 * LayoutNameMap tables are created empty and never filled. As a result, both getDataBinder
 * overloads return null and getLayoutId returns 0 for every argument. Only BrIdNames holds data:
 * four binding-variable names under ids 0 to 3, served by convertBrIdToString.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.adapt.AppDataBinderMapper;
import app.binding.nested.FeatureBinderMapper;
import app.bootstrap.runtime.ViewBinderMapper;
import app.crypto.text.StringDecryptKt;
import app.binding.wallpaper.controller.AdView;
import ads.binding.library.LibraryDataBinderMapper;
import app.binding.mapper2.BindingMapper;
import app.bootstrap.runtime.extension.ExtensionBinderMapper;
import app.bootstrap.runtime.plugin.PluginBinderMapper;

import com.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.common.LayoutDataBinderMapper;
import app.module.ui.binding.core.CoreBinderMapper;
import app.base.ChildBinderMapper;
import app.base.binding.LayoutBinderMapper;

public class MainDataBinderMapper extends DataBinderMapper {

  /**
   * Stays empty for the life of the class, so every get returns the default 0.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(0);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View tag, int i) {
    // The layout check comes first and is always true, so the view's tag is never read and a null
    // view does not fail here.
    if (layoutIds.get(i) <= 0 || tag.getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 219));
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] tag, int i) {
    // A null or empty array returns null before layoutIds is consulted; an unknown layout id also
    // gives null.
    if (tag == null || tag.length == 0 || layoutIds.get(i) <= 0 || tag[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 158));
  }

  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.map.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null from SparseArray.get.
    return BrIdNames.names.get(localId);
  }

  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the thirteen mappers added below. A new list is built on each call, in
    // the order shown.
    ArrayList result = new ArrayList(13);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new ChildBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new LibraryDataBinderMapper());
    result.add(new AdView());
    result.add(new BindingMapper());
    result.add(new ViewBinderMapper());
    result.add(new ExtensionBinderMapper());
    result.add(new PluginBinderMapper());
    return result;
  }

  public static class LayoutNameMap {


    public static final HashMap<String, Integer> map;

    private LayoutNameMap() {
    }

    static {
      map = new HashMap<>(0);
    }
  }

  public static class BrIdNames {

    public static final SparseArray<String> names;

    static {
      // Capacity 4 covers ids 0 to 3; each name is produced by one of the two string helpers when
      // the class loads.
      final SparseArray<String> sparseArray = names = new SparseArray<String>(4);
      sparseArray.put(0, StringDecryptKt.decryptString(new byte[]{}, 76));
      sparseArray.put(1, StringDecryptKt.decryptString(new byte[]{}, 57));
      sparseArray.put(2, StringDecryptKt.decryptString(new byte[]{}, 67));
      sparseArray.put(3, StringDecoder.decode(new byte[]{}, 128));
    }

    private BrIdNames() {
    }
  }
}
