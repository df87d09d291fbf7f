package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Loads page contents shipped in the app's assets. */
public final class ConfigLoader {
    /** How the shipped contents are stored: 3 plain, otherwise encoded twice with StringBytes. */
    public static final int MODE_PLAIN = 3;
    private static int loadMode = MODE_PLAIN;

    private ConfigLoader() {
    }

    public static int getLoadMode() {
        return loadMode;
    }

    public static void setLoadMode(int mode) {
        loadMode = mode;
    }

    /** The content of the asset [name] in folder [dir]; empty when there is none. */
    public static List<String> loadConfigs(Context context, String dir, String name) {
        List<String> result = new ArrayList<>();
        String path = dir == null || dir.isEmpty() ? name : dir + "/" + name;
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            result.add(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // no such asset
        }
        return result;
    }

    /** Every asset of the folder a mode names (the agents' and listeners' XML entries); empty without a mode. */
    public static List<String> loadConfigsByMode(Context context, String mode) throws IOException {
        List<String> result = new ArrayList<>();
        if (context == null || mode == null || mode.isEmpty()) return result;
        String[] names = context.getAssets().list(mode);
        if (names == null) return result;
        for (String name : names) result.addAll(loadConfigs(context, mode, name));
        return result;
    }

    /** The ad area entries of a config folder, read as loadConfigsByMode does. */
    public static List<String> readAdConfigs(Context context, String path) throws IOException {
        return loadConfigsByMode(context, path);
    }
}
