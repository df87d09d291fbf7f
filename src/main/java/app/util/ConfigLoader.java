package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's XML config entries: every file of the assets folder a mode (or config path) names, as text.
 * No mode, or no such folder, gives an empty list.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static List<String> loadConfigsByMode(Context context, String mode) throws IOException {
        List<String> configs = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(mode)) return configs;
        AssetManager assets = context.getAssets();
        String[] names = assets.list(mode);
        if (names == null) return configs;
        for (String name : names) {
            try (InputStream in = assets.open(mode + '/' + name)) {
                configs.add(readText(in));
            } catch (IOException ignored) {
                // a sub-folder, not a config file
            }
        }
        return configs;
    }

    public static List<String> readAdConfigs(Context context, String path) throws IOException {
        return loadConfigsByMode(context, path);
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toString();
    }
}
