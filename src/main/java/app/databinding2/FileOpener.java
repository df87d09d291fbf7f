package app.databinding2;

import android.content.Context;

import java.io.File;

// The Router that Router.Factory.create() hands out: it opens the file at the given path with the app's file opener.
final class FileOpener implements Router {
    @Override
    public void navigate(Context context, String uri) {
        app.util.FileOpener.openFile(context, new File(uri));
    }
}
