/*
 * Abstract request dispatcher: dispatchRequest receives request configuration and a RequestStep to
 * call back with success or cancel.
 */
package ad.box.callback;

import ad.banner.ConfigStore;

public abstract class AdRequestCallback {
    public boolean ready = false;

    public abstract void dispatchRequest(ConfigStore reqInfo, RequestStep reqFlow);

    public interface RequestStep {
        void onSuccess();

        void onCancel();
    }
}
