/*
 * Declares a profile listener setter and a getter and setter pair for a user-info check callback.
 */
package sdk.listener;

import callback.Callbacks.BooleanCheckCallback;
import callback.Callbacks.ErrorStringCallback;

public interface Profile {
    void setProfileListener(ErrorStringCallback callback);

    BooleanCheckCallback getUserInfo();

    void setUserInfo(BooleanCheckCallback info);
}
