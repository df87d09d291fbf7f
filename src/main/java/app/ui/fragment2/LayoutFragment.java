/*
 * Hosts layout R.layout.ar5 in a binding fragment and remembers views found by id in viewCache17,
 * so repeated findCachedView calls skip the view tree search; the cache is emptied when the view
 * is destroyed.
 */
package app.ui.fragment2;

import android.view.View;

import com.xxz.mfztfd.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.layout.ConstraintLayoutBinding;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.viewmodel.DefaultViewModel;

public final class LayoutFragment extends BaseBindingFragment<ConstraintLayoutBinding, DefaultViewModel> {
       public Map<Integer, View> viewCache17;


   public LayoutFragment() {
      super(R.layout.ar5);
      this.viewCache17 = new LinkedHashMap<>();
   }

   @Override
   public DefaultViewModel createViewModel() {
      return new DefaultViewModel();
   }

   @Override
   public void clearViewCache() {
      this.viewCache17.clear();
   }

   @Override
   public void initViews() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super so that views from the torn-down hierarchy are not handed out once a new
      // view is created.
      this.clearViewCache();
   }

   @Override
   public View findCachedView(int id) {
      Map<Integer, View> localMap = this.viewCache17;
      View cached = localMap.get(id);
      if (cached == null) {
         View view = this.getView();
         // Before the view exists or after it is destroyed, getView is null and null is returned
         // without caching; ids that are not found are not cached either.
         if (view != null) {
            cached = view.findViewById(id);
            if (cached != null) {

               localMap.put(id, cached);
            }
         }
      }

      return cached;
   }
}
