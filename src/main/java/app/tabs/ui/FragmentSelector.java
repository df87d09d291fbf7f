/*
 * Picks the fragment to show from TabRegistry's default items. It throws when the list is empty,
 * returns a TabPageFragment when there is more than one item, and otherwise returns the single
 * item's own fragment.
 */
package app.tabs.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.tabs.registry.TabRegistry;
import app.ui.binding.fragment.PageItem;

public final class FragmentSelector {

    public static final FragmentSelector INSTANCE = new FragmentSelector();

    private FragmentSelector() {}

    public final Fragment selectFragment() {
        // createDefaultItems is called again for the size check and for get(0), rather than
        // reusing this list.
        List<?> items = TabRegistry.Companion.getInstance().createDefaultItems();
        if (items.isEmpty()) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[0], 119));
        }
        // Several pages share a tab container; a single page is shown on its own.
        if (TabRegistry.Companion.getInstance().createDefaultItems().size() > 1) {
            return new TabPageFragment();
        }
        // The cast assumes the single item is a PageItem; any other type throws
        // ClassCastException.
        return ((PageItem) TabRegistry.Companion.getInstance().createDefaultItems().get(0)).createFragment();
    }

}
