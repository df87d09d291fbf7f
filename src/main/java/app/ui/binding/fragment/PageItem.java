/*
 * Abstract page description: subclasses supply the title, type, id and a fragment factory. The
 * base class holds one fragment, which getFragment returns as null until setFragment is called.
 */
package app.ui.binding.fragment;

import androidx.fragment.app.Fragment;

public abstract class PageItem {
    private Fragment fragment;

    public PageItem() {}

    /**
     * The int argument is ignored, so this acts like the no-argument constructor.
     */
    public PageItem(int i) {}

    public abstract int getTitleRes();

    public abstract String getTitle();

    public abstract int getPageType();

    public abstract int getPageId();

    public int getItemPosition() {
        return 0;
    }

    // 是否应该显示该页面，默认返回 true
    public boolean shouldShow() {
        return true;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public abstract Fragment createFragment();
}
