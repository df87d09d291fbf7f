/*
 * Declares a string logging method and a Context attachment.
 */
package sdk.listener;

import android.content.Context;

public interface Logger {
    void logMessage(String message);

    void attachContext(Context context);
}
