/*
 * Declares a failure-success callback setter and the same user-info getter and setter pair as
 * Session.
 */
package sdk.listener;

import callback.Callbacks.BooleanCheckCallback;
import callback.Callbacks.FailureSuccessCallback;

public interface UserSession {
    void setSession(FailureSuccessCallback callback);

    BooleanCheckCallback getUserInfo();

    void setUserInfo(BooleanCheckCallback info);
}
