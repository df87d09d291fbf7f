/*
 * Base load step that only confirms the local plugin file exists, failing with LoadError code 4001
 * otherwise; subclasses call doLoad first and then do their own extraction or installation.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.protect.text.StringDecoder;

import java.io.File;

import app.crypto.text.StringDecryptKt;

public class LocalPluginLoader extends Plugin2 {

    public LocalPluginLoader(String localFilePath) {
        super(localFilePath);
    }

    private static void verifyPluginFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecryptKt.decryptString(new byte[]{}, 219), 4001);
        }

        // a path outside the expected prefix is only reported
        if (!file.getAbsolutePath().trim().startsWith(StringDecoder.decryptString(new byte[]{}, 240))) {
            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 5)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void doLoad(Context context, String localPluginFile) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 133)).append(localPluginFile);

        // Only the file's existence is enforced here; its contents are not read or checked.
        verifyPluginFile(new File(localPluginFile));
    }
}
