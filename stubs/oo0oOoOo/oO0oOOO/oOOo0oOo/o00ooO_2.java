// Stand-in for an immersive status-bar library's builder, under the obfuscated name the code imports (no registry
// serves it under this name): with(fragment), fitsSystemWindows, dark status-bar text, init (applies them).
package oo0oOoOo.oO0oOOO.oOOo0oOo;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

public class o00ooO_2 {
    private final Fragment fragment;
    private boolean fitsSystemWindows;
    private boolean darkFont;

    private o00ooO_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public static o00ooO_2 o000Ooo0(Fragment fragment) {
        return new o00ooO_2(fragment);
    }

    public o00ooO_2 OoooO0O(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public o00ooO_2 oooOOo(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void o00oO00O() {
        Activity activity = fragment.getActivity();
        View view = fragment.getView();
        if (activity == null || view == null) return;
        view.setFitsSystemWindows(fitsSystemWindows);
        new WindowInsetsControllerCompat(activity.getWindow(), view).setAppearanceLightStatusBars(darkFont);
    }
}
