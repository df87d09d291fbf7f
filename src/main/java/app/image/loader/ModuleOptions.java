package app.image.loader;

import android.view.View;

import com.bumptech.glide.Glide;

/** The app's image module: starts an image request for a view (Glide's request manager of the view's page). */
public final class ModuleOptions {

    private ModuleOptions() {
    }

    public static NetworkUtil with(View view) {
        return new NetworkUtil(Glide.with(view));
    }
}
