package app.route.table;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * The callers build routes by name (the decoder values they compute); ARouter wants "/group/name" paths.
 * Registered as ARouter's PathReplaceService, this puts a bare route name in the app's route group.
 */
public class RoutePaths implements PathReplaceService {
    public static final String GROUP = RoutePaths.class.getPackage().getName().replace('.', '_');

    public static String pathOf(String name) {
        return name != null && name.startsWith("/") ? name : "/" + GROUP + "/" + name;
    }

    @Override
    public String forString(String path) {
        return pathOf(path);
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}
