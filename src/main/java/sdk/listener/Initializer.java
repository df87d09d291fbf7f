/*
 * Declares a Context init and a configure taking a Context and a string.
 */
package sdk.listener;

import android.content.Context;

public interface Initializer {
    void init(Context context);

    void configure(Context context, String message);
}
