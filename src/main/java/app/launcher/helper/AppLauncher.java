/*
 * Builds ACTION_SEND intents with plain-text content and starts them through the system chooser,
 * using one shared instance that is created eagerly. Both share methods build their intent with
 * sendIntent; shareLink also sets a subject and a chooser title.
 */
package app.launcher.helper;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;

/** Hands text and links to the system's share sheet. */
public final class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher getInstance() {
        return INSTANCE;
    }

    public void shareText(Activity activity, String content) {
        activity.startActivity(Intent.createChooser(sendIntent(content), null));
    }

    /** Shares [url] with [title] as subject; [description], when given, goes before the link. */
    public void shareLink(Context context, String url, String title, String description) {
        // For example, description "Read this" with url u gives "Read this", a newline, then u; a
        // null or empty description sends u alone.
        String text = description == null || description.isEmpty() ? url : description + "\n" + url;
        Intent chooser = Intent.createChooser(sendIntent(text).putExtra(Intent.EXTRA_SUBJECT, title), title);
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so application and service contexts get the flag.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static Intent sendIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType(ClipDescription.MIMETYPE_TEXT_PLAIN).putExtra(Intent.EXTRA_TEXT, text);
    }
}
