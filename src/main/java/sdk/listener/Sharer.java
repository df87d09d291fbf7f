/*
 * Declares four share methods: text or a file from an Activity, an image with a tag, and a link
 * from a Context.
 */
package sdk.listener;

import android.app.Activity;
import android.content.Context;

public interface Sharer {
    void shareText(Activity activity, String text);

    void shareLink(Context context, String message, String text, String tag);

    void shareImage(Activity activity, String text, String tag);

    void shareFile(Activity activity, String text);
}
