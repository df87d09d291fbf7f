/*
 * Declares a code-message listener setter plus the same user-info callback getter and setter as
 * Session and Profile.
 */
package sdk.listener;

import callback.Callbacks.BooleanCheckCallback;
import callback.Callbacks.CodeMessageCallback;

public interface SessionHolder {
    void setHolderListener(CodeMessageCallback callback);

    BooleanCheckCallback getUserInfo();

    void setUserInfo(BooleanCheckCallback info);
}
