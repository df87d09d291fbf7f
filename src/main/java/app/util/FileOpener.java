/*
 * Hands a file to another app by starting an activity intent. The intent's action, data URI and
 * MIME type depend on the platform level: from Android N on, the URI comes from a FileProvider and
 * carries a read grant, while older versions pass a plain file URI.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.crypto.text.StringDecryptKt;

import com.l.y.StringDecoder;

import java.io.File;

public class FileOpener {

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, 125);

    public static void openFile(Context context, File file) {

        // A null file is ignored and no activity starts.
        if (file == null)
            return;

        Intent intent;
        Uri uri;
        String mimeType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 114));
            // setFlags replaces all flags, so it must run before addFlags below or it would drop
            // NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus a string-resource suffix, and it must match
            // the declared provider; getUriForFile throws if the file lies outside its configured
            // paths.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + context.getString(com.xxz.mfztfd.R.string.file_provider_suffix), file);
            mimeType = StringDecoder.decode(new byte[]{}, 8);
        }
        else {
            intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 157));
            uri = Uri.fromFile(file);
            mimeType = StringDecryptKt.decryptString(new byte[]{}, 13);
        }
        intent.setDataAndType(uri, mimeType);
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
