/*
 * Contract taking two listener callbacks, a get/set pair for a user-info check callback, and a
 * getter returning an account identifier string.
 */
package sdk.listener;

import callback.Callbacks.AccountCallback;
import callback.Callbacks.BooleanCheckCallback;
import callback.Callbacks.TripleResultCallback;

public interface Account {
    void setBannerListener(AccountCallback callback);

    BooleanCheckCallback getUserInfo();

    void setUserInfo(BooleanCheckCallback info);

    String getAccountId();

    void setAccountListener(TripleResultCallback callback);
}
