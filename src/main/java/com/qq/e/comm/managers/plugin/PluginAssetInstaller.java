/*
 * Copies a plugin bundled in the app's assets to pluginFile and writes a record holding the
 * built-in plugin version and its signature to pluginInfoFile. The asset folder listing is checked
 * first for the marker file, and a failure message includes the names that were found. Legacy
 * directories are cleaned and the info record is written before any plugin bytes are copied. When
 * an asset XOR key is configured, every byte after the first 64 is XOR-ed with the key during the
 * copy; otherwise the stream is copied directly. The copy is then made read-only, and any failure
 * surfaces as a thrown exception.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.crypto.text.StringDecryptKt;

public class PluginAssetInstaller {
    /**
     * IOExceptions on close are swallowed so cleanup cannot replace the outcome being reported.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    public static void installAssetPlugin(Context context, File pluginFile, File pluginInfoFile) throws Throwable {
        AssetManager assets = context.getAssets();
        InputStream is = null;
        OutputStream os = null;
        boolean isWriteSuccess = false;
        try {
            String[] files = assets.list(PluginFileUtil.getVersionFileName());
            // Arrays.binarySearch assumes the listing is sorted in ascending order; a negative
            // result means the marker name was not found.
            if (Arrays.binarySearch(files, PluginFileUtil.getMarkerName()) < 0) {
                String fileList;
                if (files != null && files.length > 0) {
                    fileList = TextUtils.join(StringDecoder.decode(new byte[0], 101), files);
                } else {
                    fileList = StringDecoder.decode(new byte[0], 207);
                }
                String errorMsg = StringDecoder.decode(new byte[0], 146) + fileList;
                GDTLogger.e(errorMsg);
                throw new Exception(errorMsg);
            }
            String pluginFileName = PluginFileUtil.getVersionFileName() + File.separator + PluginFileUtil.getMarkerName();
            String buildInSig = Sig.ASSET_PLUGIN_SIG;
            // A null signature is recorded as empty, so the record keeps the form version,
            // separator, signature.
            if (buildInSig == null) {
                buildInSig = "";
            }
            PluginFileUtil.cleanupLegacyDirs(context);
            String pluginVersion = SDKStatus.getBuildInPluginVersion() + "";
            String record = pluginVersion + StringDecoder.decode(new byte[0], 191) + buildInSig;
            PluginFileUtil.writeTextToFile(record, pluginInfoFile);
            // A null or empty key selects the plain copy with no byte transformation.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                isWriteSuccess = PluginFileUtil.writeStreamToFile(assets.open(pluginFileName), pluginFile);
            } else {
                is = assets.open(pluginFileName);
                // An earlier install may have left this file read-only through applyReadOnly, so
                // it is made writable before it is overwritten.
                if (!pluginFile.canWrite()) {
                    pluginFile.setWritable(true);
                }
                os = new FileOutputStream(pluginFile);
                int byteReadCount = 0;
                byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecoder.decode(new byte[0], 108)));
                byte[] buffer = new byte[1024];
                int totalByteRead = 0;
                // The first 64 bytes are copied as they are, the rest is XOR-ed with the key
                while (true) {
                    int byteRead = is.read(buffer);
                    if (byteRead <= 0) {
                        break;
                    }
                    int i = 0;
                    while (i < byteRead) {
                        // byteReadCount counts bytes across all reads, so the 64-byte unmodified
                        // header can span buffer boundaries. totalByteRead counts only XOR-ed
                        // bytes, so stream byte 64 uses key[0]; with a 4-byte key, stream byte 69
                        // uses key[5 % 4] = key[1].
                        int nextByteReadCount = byteReadCount + 1;
                        if (byteReadCount >= 64) {
                            buffer[i] = (byte) (buffer[i] ^ bytes[totalByteRead % bytes.length]);
                            totalByteRead++;
                        }
                        i++;
                        byteReadCount = nextByteReadCount;
                    }
                    // The whole chunk is written, including any header bytes left unchanged.
                    os.write(buffer, 0, byteRead);
                }
                isWriteSuccess = true;
            }
            if (isWriteSuccess) {
                // Success also depends on the read-only step, so a file that stays writable counts
                // as a failed install.
                isWriteSuccess = PluginFileUtil.applyReadOnly(pluginFile, context);
            }
        } catch (Throwable e) {
            try {
                GDTLogger.e(StringDecoder.decode(new byte[0], 217), e);
                throw e;
            } finally {
                closeQuietly(is);
                closeQuietly(os);
            }
        }
        closeQuietly(is);
        closeQuietly(os);
        // A false result from the plain copy or from applyReadOnly becomes an exception, so
        // callers only see a normal return on full success.
        if (!isWriteSuccess) {
            throw new Exception(StringDecryptKt.decryptString(new byte[0], 65));
        }
    }
}
