package app.core.main.feature.ui.click;

import android.view.View;

/**
 * A {@link View.OnClickListener} bound to a fixed index, delivering
 * the click event back through an {@link ItemClickCallback}.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * Single-method callback that receives the click event for the bound index.
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
