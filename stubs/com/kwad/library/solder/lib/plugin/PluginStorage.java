// Stand-in for the Kuaishou ad SDK plugin library's plugin storage interface (not served by any registry). The installer calls some steps under
// other names than the storage implements them; those hand on to the implemented ones.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginStorage {
    void deleteVersion(String pluginId, String version);

    String getVersionPath(String pluginId, String version);

    String install(Plugin2 plugin) throws PluginError.InstallError;

    void removeFile(String pluginId);

    String getFilePath(String pluginId);

    File createCacheFile(String url, boolean isSticky) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verify(String pluginId, String version, String md5);

    default boolean hasPlugin(String pluginId, String version, String md5) { return verify(pluginId, version, md5); }

    default String getPluginPath(String pluginId, String version) { return getVersionPath(pluginId, version); }

    default String savePlugin(Plugin2 plugin) throws PluginError.InstallError { return install(plugin); }

    default void deletePlugin(String pluginId, String version) { deleteVersion(pluginId, version); }
}
