/*
 * Declares a broad display contract mixing string queries (visibility, version comparison, index
 * and length), activity attachment, container and tag management, show and hide calls, navigator
 * binding, JSON building and a state check.
 */
package sdk.listener;

import android.app.Activity;
import android.widget.FrameLayout;
import app.core.base.sdk.module.callback.IntCallback;
import java.lang.ref.WeakReference;
import java.util.List;
import org.json.JSONObject;

public interface Display2 {
    boolean isVisible(String message);

    int compareVersion(String error, String message);

    /**
     * Taking a WeakReference lets callers hand over an Activity without the implementation keeping
     * it strongly reachable.
     */
    void attachActivity(WeakReference<Activity> weakActivity, int code, String error, String tag);

    boolean isConnected();

    void setTags(List<String> tags);

    void clearCache();

    void addContainer(FrameLayout container);

    int indexOf(String message, String error);

    void show(int code, String error, String tag);

    void bindNavigator(IntCallback code, int code1, String error, String tag);

    void hide();

    JSONObject buildJson(String error, boolean message);

    int lengthOf(String message);

    void setCode(int code, String message);

    boolean checkState(boolean error, String tag, String message);
}
