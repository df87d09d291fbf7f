/*
 * Installs plugin binaries into a private app directory laid out as
 * base/pluginId/version/fileName, checks them by MD5, and reuses a copy that is already installed
 * and matches. install resolves the target through getVersionPath and returns early when a
 * matching file is already there, unless the config says to ignore installed files. Otherwise it
 * checks that the source file exists and matches the MD5, then moves it into place, falling back
 * to a free-space check and copy-then-delete when the rename fails. Each failure is raised as
 * InstallError with its own code (3001, 3003, 3004, 3005 or 3006), while createCacheFile names
 * files in the app cache directory after the URL's MD5.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.Environment2;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginStorage;
import com.kwad.library.solder.lib.util.HashUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;
import com.l.y.StringDecoder;

import java.io.File;
import java.io.IOException;

import app.crypto.text.StringDecryptKt;

public final class PluginInstaller implements PluginStorage {
    private final Environment2 config;
    private final File pluginDir;
    private final File cacheDir;
    private final Context mContext;

    public PluginInstaller(Context context, Environment2 config) {
        this.mContext = context.getApplicationContext();
        this.config = config;
        // getDir creates the named private directory if it is absent, and every install, verify
        // and delete path is built under it.
        this.pluginDir = this.mContext.getDir(config.getInstallDirName(), Context.MODE_PRIVATE);
        this.cacheDir = this.mContext.getCacheDir();

    }


    private static void delete(String path) {
        FileUtils.delete(path);
    }

    /**
     * 验证文件，校验不通过时删除文件
     *
     * @param filePath 文件绝对地址
     * @param md5      校验md5
     * @return 验证结果
     */
    private boolean verifyFile(String filePath, String md5, boolean deleteIfNotMatch) {
        // A missing file fails and an empty expected MD5 passes any existing file. A mismatch
        // deletes the file whatever deleteIfNotMatch holds, so a failed check never leaves the bad
        // file behind.
        if (!FileUtils.isFileExists(filePath)) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (!TextUtils.equals(md5, Md5Utils.getFileMd5(filePath))) {
            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 52))
                    .append(md5)
                    .append(StringDecoder.decode(new byte[]{}, 59))
                    .append(filePath);
            delete(filePath);
            return false;
        }
        return true;
    }

    private String getBaseDir() {
        return pluginDir.getAbsolutePath();
    }

    /**
     * 生成路径
     *
     * @param pluginId 插件ID
     * @param version  插件版本
     * @return 安装路径
     */
    private String buildPath(String pluginId, String version) {
        // This gives the version directory, for example base/a/1 for plugin "a" version "1", which
        // deleteVersion removes as a whole; getVersionPath adds the config's file name below it,
        // giving base/a/1/fileName.
        return getBaseDir()
                + File.separator
                + pluginId
                + File.separator
                + version;
    }

    /**
     * 生成插件文件路径
     *
     * @param plugin 插件文件
     * @return 生成的插件文件路径
     */
    @Nullable
    private String resolveVersionDir(Plugin2 plugin) {
        // The target is the binary file inside the version directory, not the directory itself.
        return getVersionPath(plugin.getId(), plugin.getVersion());
    }

    @Override
    public final void deleteVersion(String pluginId, String version) {
        File versionDir = new File(buildPath(pluginId, version));
        // A version that was never installed is a no-op.
        if (!versionDir.exists()) {
            return;
        }
        FileUtils.deleteFile(versionDir);
    }


    @Override
    public final String getVersionPath(String pluginId, String version) {
        return getBaseDir() + File.separator + pluginId + File.separator + version + File.separator + config.getFileName();
    }

    @Override
    public final String install(Plugin2 plugin) throws PluginError.InstallError {
        final String targetPath = resolveVersionDir(plugin);

        // getVersionPath only concatenates strings, so this empty check guards the path before any
        // file work and maps it to code 3006.
        if (TextUtils.isEmpty(targetPath)) {
            throw new PluginError.InstallError(StringDecryptKt.decryptString(new byte[]{}, 126), 3006);
        }
        // Next, an existing target is reused only if ignore-installed is off and it matches
        // plugin.getSourceName() taken as the MD5; a mismatching target is deleted by verifyFile,
        // so it cannot remain as a stale binary.
        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 232)).append(plugin.getId()).append(StringDecryptKt.decryptString(new byte[]{}, 222)).append(targetPath);

        //待存储的文件地址
        File targetFile = new File(targetPath);

        //如果targetFile已经存在，并且匹配
        if (targetFile.exists() && !config.isIgnoreInstalled() && verifyFile(targetFile.getAbsolutePath(), plugin.getSourceName(), true)) {//md5匹配
            //binary already exists.
            return targetPath;
        }

        // The file to install is read from plugin.getPluginName() as a path; if it does not exist,
        // install fails with 3001.
        final String installPath = plugin.getPluginName();
        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 24)).append(plugin.getId()).append(StringDecoder.decode(new byte[]{}, 162)).append(installPath);

        File fileToInstall = new File(installPath);
        if (!fileToInstall.exists()) {//待安装的文件不存在
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 60), 3001);
        }

        new StringBuilder(StringDecoder.decode(new byte[]{}, 222)).append(plugin.getId());

        // The source is checked against the same MD5, and a mismatch deletes it and fails with
        // 3003, so a corrupt download is not reused on the next attempt.
        if (!verifyFile(installPath, plugin.getSourceName(), true)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 114)).append(plugin.getSourceName()).append(StringDecryptKt.decryptString(new byte[]{}, 114)).append(installPath);
            throw new PluginError.InstallError(new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 241)).append(plugin.getSourceName()).append(StringDecoder.decode(new byte[]{}, 188)).append(installPath).toString(), 3003);
        }

        //将installPath移动到targetPath
        //如果重命名成功，则直接返回完成
        //否则检查空间后复制文件，复制完成后删除待安装文件
        if (fileToInstall.renameTo(targetFile)) {
            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 192)).append(plugin.getId());
            return targetPath;
        }
        // renameTo can fail, for example across file systems; the fallback needs at least
        // 10,000,000 bytes free (3005 otherwise), then copies and removes the source, and any copy
        // or delete error becomes 3004.
        try {
            checkFreeSpace();//检查空间
        } catch (Throwable t) {
            SolderLog.e(StringDecryptKt.decryptString(new byte[]{}, 154), t);
            throw new PluginError.InstallError(t, 3005);
        }
        try {
            FileUtils.copyFile(fileToInstall, targetFile);
            // The source is deleted only after the copy returns, so a failed copy leaves it in
            // place.
            FileUtils.deleteFile(fileToInstall);//删除待安装文件
            return targetPath;
        } catch (Throwable t) {
            SolderLog.e(StringDecryptKt.decryptString(new byte[]{}, 92), t);
            throw new PluginError.InstallError(t, 3004);
        }
    }

    @Override
    public final void removeFile(String filePath) {
        // The name is resolved against the plugin base directory, and a missing file is ignored.
        File file = new File(getFilePath(filePath));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    @Override
    public final String getFilePath(@NonNull String filePath) {
        return (getBaseDir() + File.separator + filePath);
    }

    @Override
    public final File createCacheFile(String url, boolean isSticky) throws IOException {
        if (url == null) {
            return null;
        }
        // A null URL or hash returns null instead of a file.
        String key = HashUtils.getMD5(url);
        if (key == null) {
            return null;
        }
        File file = null;
        // A sticky file has the stable name hash plus suffix, so the same URL maps to the same
        // cache file on every call; if it cannot be created, null is returned.
        if (isSticky) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            if (config.getFileSuffix() != null) {
                sb.append(config.getFileSuffix());
            }
            file = new File(cacheDir, sb.toString());
            if (!file.exists() && !file.createNewFile()) {
                file = null;
            }
        } else {
            // A non-sticky file gets a unique temp name from the hash plus current millis; a null
            // suffix makes createTempFile use ".tmp".
            file = File.createTempFile(key + System.currentTimeMillis(), config.getFileSuffix(), cacheDir);
        }
        return file;
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // Free space is measured in bytes on the volume holding the plugin directory.
        if (pluginDir.getFreeSpace() < 10000000) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 24));
        }
    }

    @Override
    public final boolean verify(String pluginId, String version, String md5) {
        // With ignore-installed set, no installed copy counts as valid, which forces a reinstall;
        // otherwise a mismatching installed file is deleted.
        if (config.isIgnoreInstalled()) {
            return false;
        }
        final String versionPath = getVersionPath(pluginId, version);
        return verifyFile(versionPath, md5, true);
    }
}
