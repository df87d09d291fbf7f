/*
 * Declares a dialog toggle by tag, a target binding with a load callback, and a toast shown
 * through a Context.
 */
package sdk.listener;

import android.content.Context;
import app.core.base.sdk.module.callback.LoadCallback;

public interface Navigator {
    void showDialog(boolean show, String tag);

    void bindTarget(int tag, LoadCallback callback);

    void showToast(Context context, String message);
}
