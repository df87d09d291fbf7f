/*
 * Loads a plugin archive by extracting its files into an output directory beside the archive,
 * checking them against expected MD5 values and adding that directory to a class loader's search
 * path. doLoad first runs the base existence check, then stores the output directory in the
 * inherited pluginFile field, fills it through extractDexFiles, passes the result to
 * verifyChecksums and finally hands pluginFile to LoaderPathInstaller. Each failing step becomes a
 * LoadError with a numeric code: 4003 for the directory, 4004 for extraction and installation, and
 * 4001 or 4008 from the checksum check.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.ext.LoaderPathInstaller;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.extract.ArchiveExtractor;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.protect.text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.crypto.text.StringDecryptKt;

public class DexPluginLoader extends LocalPluginLoader {

    public DexPluginLoader(String localFilePath) {
        super(localFilePath);
    }

    /**
     * Only names listed in source.checksums are checked, so extracted files with no entry pass,
     * and entries with an empty expected MD5 are skipped; with no source, no checksums or no
     * extracted set the method returns at once.
     */
    private void verifyChecksums(Set<File> extractedFiles) throws PluginError.LoadError {
        if (this.source == null) {
            return;
        }
        if (this.source.checksums.size() <= 0) {
            return;
        }

        if (extractedFiles == null) {
            return;
        }

        for (Map.Entry<String, String> entry : this.source.checksums.entrySet()) {
            String fileName = entry.getKey();
            String expectedMD5 = entry.getValue();
            if (!TextUtils.isEmpty(expectedMD5)) {
                boolean exist = false;

                // Files are matched by bare name, so for a listed "a.dex" the first extracted file
                // named "a.dex" decides the result; a mismatch deletes every extracted file before
                // failing with 4008.
                for (File extractedFile : extractedFiles) {
                    String currentMD5 = Md5Utils.getFileMd5(extractedFile);

                    if (!extractedFile.getName().equals(fileName)) {
                        continue;
                    }
                    exist = true;
                    if (!TextUtils.equals(currentMD5, expectedMD5)) {
                        deleteFiles(extractedFiles);
                        throw new PluginError.LoadError(
                                new Exception(extractedFile.getName() + StringDecryptKt.decryptString(new byte[]{}, 67) + currentMD5 + StringDecoder.decryptString(new byte[]{}, 254) + expectedMD5),
                                4008);
                    }
                    break;
                }
                // A listed name with no extracted file of that name fails with 4001, and nothing
                // is deleted in this case.
                if (!exist) {
                    throw new PluginError.LoadError(new Exception(fileName + StringDecryptKt.decryptString(new byte[]{}, 229)), 4001);
                }
            }
        }
    }

    private static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void doLoad(Context context, String localPluginFile) throws PluginError.LoadError {
        // The base class throws 4001 for a missing file, so the steps below run only for an
        // existing archive.
        super.doLoad(context, localPluginFile);
        File source = null;
        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 235)).append(getId());
        source = new File(localPluginFile);

        // Prepare plugin output directory
        File dest = null;
        try {
            // The output directory goes into the inherited pluginFile field here, and the install
            // step at the end reads that field rather than the extracted set.
            dest = pluginFile = prepareOutputDir(source);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        // Extract plugin files
        Set<File> outputs = null;
        try {
            outputs = extractDexFiles(context, source, dest);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        // Verify file checksum (md5)
        try {
            verifyChecksums(outputs);
        } catch (PluginError.LoadError e) {
            // The archive itself is also deleted on a checksum failure, so a later load cannot
            // reuse the rejected file.
            FileUtils.delete(source);
            throw e;
        }

        // Install plugin
        ClassLoader loader;
        // A class loader supplied with the plugin source takes precedence; otherwise the loader of
        // this class receives the new path.
        if (this.source != null && this.source.classLoader != null) {
            loader = this.source.classLoader;
        } else {
            loader = getClass().getClassLoader();
        }
        // Locking on the single Runtime object makes installs that go through this block run one
        // at a time across threads.
        synchronized (Runtime.getRuntime()) {
            try {
                LoaderPathInstaller.install(loader, pluginFile);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    private Set<File> extractDexFiles(Context context, File source, File output) throws IOException {
        new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 95)).append(output);
        Set<File> extracted = new HashSet<>();
        // A non-empty output directory is taken as an earlier extraction and returned as it is,
        // without unzipping again; its files still go through verifyChecksums.
        if (output.exists()) {
            String[] list = output.list();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    String fileName = list[i];
                    extracted.add(new File(output.getAbsolutePath() + File.separator + fileName));
                }
                return extracted;
            }
        }

        // Entries are unzipped into a temp directory beside the output directory and then moved
        // into the output; entries for which moveEntry returns null are left out of the result.
        File tempDir = new File(output.getParentFile(), loaderConfig.getTempDirName());
        FileUtils.forceMkdir(tempDir);

        Set<String> entryNames = ArchiveExtractor.unzip(source, tempDir);

        for (String entryName : entryNames) {
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 123)).append(entryName);
            File outputFile = ArchiveExtractor.moveEntry(tempDir, entryName, output);
            if (outputFile != null) {
                extracted.add(outputFile);
            }
        }

        FileUtils.delete(tempDir);

        return extracted;
    }

    private File prepareOutputDir(File source) throws IOException {
        // The output directory is a sibling of the archive, named by loaderConfig, and is made
        // through FileUtils.forceMkdir.
        File outputDir = new File(source.getParentFile(), loaderConfig.getOutputDirName());
        FileUtils.forceMkdir(outputDir);
        return outputDir;
    }
}
