/*
 * Pairs a plugin file with its info file and, once loadAndVerify succeeds, holds the version and
 * signature parsed from that info file. loadAndVerify reads the info text, requires exactly two
 * parts, and accepts the record only if SignatureVerifier matches the signature to the plugin
 * file's digest. verifyFiles then moves both files to target paths that differ from the current
 * ones. signature and version keep their defaults of null and 0 until a verification passes,
 * although fileContent is set whenever the info file is read.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import app.crypto.text.StringDecryptKt;

public class PluginRecord {
    public String fileContent;
    public final File infoFile;
    public final File pluginFile;
    public String signature;
    public int version;

    public String getSignature() {
        return this.signature;
    }

    public int getVersion() {
        return this.version;
    }

    public String getFileContent() {
        return this.fileContent;
    }

    public PluginRecord(File file, File infoFile) {
        this.pluginFile = file;
        this.infoFile = infoFile;
    }

    public boolean loadAndVerify(Context context, boolean makeReadOnly) {
        try {
            // Both files must exist, and any exception during reading, parsing or verifying ends
            // in false.
            if (this.infoFile.exists() && this.pluginFile.exists()) {
                if (TextUtils.isEmpty(this.fileContent = PluginFileUtil.readFileText(this.infoFile))) {
                    return false;
                }
                String[] parts = this.fileContent.split(StringDecryptKt.decryptString(new byte[0], 197));
                if (parts.length == 2) {
                    String sig = parts[1];
                    // A non-numeric version does not reject the record; it becomes version 0.
                    int ver = parseIntOrDefault(parts[0], 0);
                    if (SignatureVerifier.getInstance().verify(sig, this.pluginFile)) {
                        this.signature = sig;
                        this.version = ver;
                        // On API 34+ the plugin file is made read-only when requested
                        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null
                                && context.getApplicationInfo().targetSdkVersion >= 34 && makeReadOnly) {
                            // A file that is already neither writable nor executable only needs to
                            // be readable; otherwise the result of setReadOnly decides.
                            if (!this.pluginFile.canWrite() && !this.pluginFile.canExecute()) {
                                return this.pluginFile.canRead();
                            }
                            return this.pluginFile.setReadOnly();
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean verifyFiles(File targetPluginFile, File targetInfoFile, Context context) {
        // The checks short-circuit, so the info file is moved only after the plugin file is in
        // place. A target equal to the current file skips its move.
        return targetPluginFile != null && targetInfoFile != null
                && (targetPluginFile.equals(this.pluginFile) || PluginFileUtil.moveFile(this.pluginFile, targetPluginFile, context, true))
                && (targetInfoFile.equals(this.infoFile) || PluginFileUtil.moveFile(this.infoFile, targetInfoFile, context, false));
    }

    /**
     * Throwable is caught, so null, "" or "12a" all yield defaultValue.
     */
    public final int parseIntOrDefault(String integer, int defaultValue) {
        try {
            return Integer.parseInt(integer);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
