// Stand-in for the Kuaishou ad SDK plugin library's archive extractor (not served by any registry): unzips a plugin file and moves its entries.
package com.kwad.library.solder.lib.extract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiveExtractor {
    /** Unzips every file entry of source into dir; returns the entry names. Entries leaving dir are refused. */
    public static Set<String> unzip(File source, File dir) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        try (ZipFile zip = new ZipFile(source)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) continue;
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException(entry.getName());
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
                names.add(entry.getName());
            }
        }
        return names;
    }

    /** Moves an extracted entry from dir into output (flat, by its file name); null when it is missing. */
    public static File moveEntry(File dir, String entryName, File output) {
        File from = new File(dir, entryName);
        if (!from.isFile()) return null;
        output.mkdirs();
        File to = new File(output, from.getName());
        return from.renameTo(to) ? to : null;
    }
}
