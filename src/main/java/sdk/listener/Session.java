/*
 * Declares a pair-result callback setter and a getter and setter for a user-info check callback.
 */
package sdk.listener;

import callback.Callbacks.BooleanCheckCallback;
import callback.Callbacks.PairResultCallback;

public interface Session {
    void setCallback(PairResultCallback callback);

    BooleanCheckCallback getUserInfo();

    void setUserInfo(BooleanCheckCallback info);
}
