/*
 * Describes a mapper that has no layouts of its own. Its layout tables are empty and hold nothing,
 * so both getDataBinder methods return null and getLayoutId returns 0. Its BR table has one name
 * at id 0. Its collectDependencies lists the base adapters mapper and AppDataBinderMapper.
 */
package app.databinding.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.databinding.base.AppDataBinderMapper;

public class RootBinderMapper extends DataBinderMapper {

  public static class BrIdMap {
    public static final SparseArray<String> idToName = new SparseArray<>(1);

    static {
      idToName.put(0, StringDecoder.decode(new byte[]{}, 138));

    }

    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Created empty with nothing added, so every lookup misses and getLayoutId returns 0 for any
     * tag.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<>(0);


    private LayoutIdMap() {
    }
  }


  /**
   * Empty, so get returns 0 for every layout id. The greater-than-zero checks in both
   * getDataBinder methods therefore fail and their exceptions are not reached.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public RootBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    List<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(2);
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    deps.add(new AppDataBinderMapper());

    return deps;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Any id other than 0 returns null.
    return BrIdMap.idToName.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0L && view.getTag() == null) {
      throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 185));
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length > 0L 
    && tagRequiredIds.get(layoutId) > 0L && views[0].getTag() == null) {
      throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 165));
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }

    Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
