/*
 * View model that holds a mutable list of six BadgeStyle entries and the index of the selected
 * one. The list is created once per instance and returned directly, so all callers share it.
 */
package app.home.ui;

import com.xxz.mfztfd.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui.binding.viewmodel.BaseViewModel;
import app.ui.adapter.BadgeStyle;

public final class LevelSelector extends BaseViewModel {
    private final List<BadgeStyle> levels = CollectionsKt.mutableListOf(new BadgeStyle[]{new BadgeStyle(5, 28.0F, R.drawable.m1b), new BadgeStyle(4, 24.0F, R.drawable.ea6), new BadgeStyle(3, 20.0F, R.drawable.v9b), new BadgeStyle(2, 18.0F, R.drawable.bhj), new BadgeStyle(1, 16.0F, R.drawable.a93), new BadgeStyle(0, 14.0F, R.drawable.ia8)});
    /**
     * The default selects the second entry, BadgeStyle(4, 24.0F, ...). The setter stores any int
     * unchecked, so callers must keep it within 0 to 5.
     */
    private int selectedIndex = 1;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final List<BadgeStyle> getLevels() {
        return this.levels;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
