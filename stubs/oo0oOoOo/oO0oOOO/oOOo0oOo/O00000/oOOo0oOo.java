// Stand-in for an immersive status-bar library's fragment base, under the obfuscated name the code imports
// (no registry serves it under this name): a Fragment that asks its subclass to set up the status bar once its
// view exists, when O00000() (the "immersion enabled" switch) says so.
package oo0oOoOo.oO0oOOO.oOOo0oOo.O00000;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class oOOo0oOo extends Fragment {
    /** Whether the status bar is set up for this fragment. */
    public boolean O00000() {
        return true;
    }

    /** Sets up the status bar. */
    public abstract void OoooooO();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (O00000()) OoooooO();
    }
}
