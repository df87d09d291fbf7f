/*
 * Declares a Context-based init and a boolean isAllowed query.
 */
package sdk.listener;

import android.content.Context;

public interface Gate {
    void init(Context context);

    boolean isAllowed();
}
