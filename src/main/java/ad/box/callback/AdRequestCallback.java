package ad.box.callback;

import ad.banner.BaseLoader;

public abstract class AdRequestCallback {
    public boolean ready = false;

    public abstract void dispatchRequest(BaseLoader reqInfo, RequestStep reqFlow);

    public interface RequestStep {
        void onSuccess();

        void onCancel();
    }
}
