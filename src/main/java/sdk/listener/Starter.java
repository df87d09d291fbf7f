/*
 * Declares a single init taking a Context.
 */
package sdk.listener;

import android.content.Context;

public interface Starter {
    void init(Context context);
}
