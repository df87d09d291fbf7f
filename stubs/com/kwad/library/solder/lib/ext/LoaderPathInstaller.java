// Stand-in for the Kuaishou ad SDK plugin library's class-path installer (not served by any registry): on a device it adds the extracted dex folder to the
// class loader; here it only checks that the folder is there.
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.io.IOException;

public class LoaderPathInstaller {
    public static void install(ClassLoader loader, File dir) throws IOException {
        if (loader == null || dir == null || !dir.isDirectory()) throw new IOException(String.valueOf(dir));
    }
}
