/*
 * Keeps a device token and an egid with its time, each cached in memory and persisted through
 * ShowTimeStore, and fetches them from KWEGIDDFP. init stores the context and starts the request.
 * On success the callback first checks whether the device signature changed, wiping all cached
 * values if it did, and only then saves the returned token. The getters fill empty in-memory
 * fields lazily from the store, and the setters write only non-empty values that differ from the
 * current one. getDfpTokenIfNeeded hands out the token only when config forces it, when the egid
 * time has passed, or when no egid is known.
 */
package com.kwad.components.core.dfp;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.AbstractComponents;
import com.kwad.sdk.components.EgidComponents;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.crypto.RequestEncryptor;
import com.kwad.sdk.core.crypto.RequestSecurity;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.DeviceCheckUtils;
import com.kwad.sdk.utils.ShowTimeStore;
import com.kwad.sdk.utils.StringUtils;
import com.lib.strings.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DfpComponent extends AbstractComponents implements EgidComponents {

    /**
     * In-memory copies; an empty string or 0 means not loaded yet and makes the matching getter
     * read ShowTimeStore.
     */
    private String dfpToken;
    private String egid;
    private long egidTime;
    /**
     * Set in init; the setters and saveDfpToken skip writing while it is null.
     */
    private Context mContext;

    private void requestEgid(Context context) {
        LogDispatcher.i(StringDecoder.decryptString(new byte[]{},65), StringDecoder.decryptString(new byte[]{},124));
        try {
            JSONObject jsonObject = new JSONObject();
            // The policy object starts with one flag at 0, and a second flag is added as 1 only
            // when the dfp policy switch is on; failures here are logged and do not stop the egid
            // request below.
            jsonObject.put(StringDecryptKt.decryptString(new byte[]{},59), 0);
            if (ConfigManager.isEnabled(SdkConfig.dfpPolicySwitch)) {
                jsonObject.put(StringDecryptKt.decryptString(new byte[]{},236), 1);
            }
            KWEGIDDFP.handlePolicy(jsonObject);
        } catch (Throwable t) {
            LogDispatcher.printStackTrace(t);
        }

        KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
            @Override
            public final void onFailed(final int code, final String message) {
                LogDispatcher.e(StringDecryptKt.decryptString(new byte[]{},131), new StringBuilder(StringDecoder.decryptString(new byte[]{},49)).append(code).append(StringDecoder.decryptString(new byte[]{},84)).append(message).toString());
            }

            @Override
            public final void onSuccess(final String tokenId, final String egid) {
                LogDispatcher.d(StringDecoder.decryptString(new byte[]{},212), new StringBuilder(StringDecryptKt.decryptString(new byte[]{},118)).append(egid).toString());
                // The device check must run before the token is saved; in the reverse order, a
                // changed device would wipe the token just received.
                checkDeviceChanged(DfpComponent.this);
                storeDfpToken(DfpComponent.this, tokenId);
            }
        });
    }

    public static void checkDeviceChanged(DfpComponent dfpComponent) {
        dfpComponent.resetIfDeviceChanged();
    }

    private void saveDfpToken(String dfpToken2) {
        // Skips null or empty tokens and ones equal to the current token; getDfpToken loads the
        // stored value first, so an unchanged token is not rewritten.
        if (mContext != null && !StringUtils.isNullString(dfpToken2) && !StringUtils.isEquals(getDfpToken(), dfpToken2)) {
            this.dfpToken = dfpToken2;
            ShowTimeStore.saveDfpToken(mContext, dfpToken2);
        }
    }

    // Clears the cached identifiers when the stored device signature no longer matches.
    private void resetIfDeviceChanged() {
        // On the first run, with no stored signature, the current one is only recorded; a
        // differing signature clears egid, time and token in memory and in the store, then records
        // the new signature.
        String stored = ShowTimeStore.getSavedDeviceSignature(mContext);
        String current = DeviceCheckUtils.getDeviceSignature();
        if (TextUtils.isEmpty(stored)) {
            ShowTimeStore.saveDeviceSignature(mContext, current);
        } else if (!TextUtils.equals(stored, current)) {
            egid = "";
            egidTime = 0L;
            dfpToken = "";
            ShowTimeStore.saveEgid(mContext, "");
            ShowTimeStore.saveEgidTime(mContext, egidTime);
            ShowTimeStore.saveDfpToken(mContext, dfpToken);
            ShowTimeStore.saveDeviceSignature(mContext, current);
        }
    }

    private String getEgid() {
        if (TextUtils.isEmpty(this.egid)) {
            this.egid = ShowTimeStore.getEgid(mContext);
        }

        return egid;
    }

    private long getEgidTime() {
        // 0 doubles as unset, so a stored 0 is read again on every call, including right after a
        // device reset.
        if (egidTime == 0L) {
            egidTime = ShowTimeStore.getEgidTime(mContext);
        }
        return egidTime;
    }

    private String getDfpToken() {
        if (TextUtils.isEmpty(dfpToken)) {
            dfpToken = ShowTimeStore.getDfpToken(mContext);
        }

        return dfpToken;
    }

    @Override
    public final void setEgidTime(final long time) {
        // Only positive times that differ from the current one are kept and written.
        if (mContext != null && time > 0 && time != this.getEgidTime()) {
            this.egidTime = time;
            ShowTimeStore.saveEgidTime(mContext, time);
        }
    }

    @Override
    public final void setEgid(final String egid) {
        // Updates memory, then the store, then KWEGIDDFP; a throw from the store or the library is
        // logged, but the in-memory egid is already updated by then.
        if (mContext != null && !StringUtils.isNullString(egid) && !StringUtils.isEquals(this.getEgid(), egid)) {
            try {
                this.egid = egid;
                ShowTimeStore.saveEgid(mContext, egid);
                KWEGIDDFP.instance().setEgid(mContext, egid);
            } catch (Throwable e) {
                LogDispatcher.e(StringDecryptKt.decryptString(new byte[]{},249), new StringBuilder(StringDecoder.decryptString(new byte[]{},10)).append(e).toString());
            }
        }
    }

    @Override
    public final Class getComponentsType() {
        return EgidComponents.class;
    }

    @Override
    public final void init(Context context) {
        try {
            // The context is assigned before the request so the callbacks can use it; any throw is
            // logged instead of reaching the caller.
            this.mContext = context;
            requestEgid(context);
        } catch (Throwable e) {
            LogDispatcher.e(StringDecoder.decryptString(new byte[]{},203), new StringBuilder(StringDecoder.decryptString(new byte[]{},197)).append(e).toString());
        }
    }

    @Override
    public final String getDfpTokenIfNeeded() {
        // egidTime is compared as a wall-clock deadline: with egidTime 0 (never set),
        // currentTimeMillis() >= 0 holds and the token is returned; with egidTime an hour ahead
        // and a known egid, the empty string is returned.
        if (ConfigManager.isDfpTokenForced() || System.currentTimeMillis() >= getEgidTime() || TextUtils.isEmpty(getEgid())) {
            return getDfpToken();
        }
        return "";
    }

    @Override
    public final RequestSecurity createRequestSecurity() {
        return new RequestEncryptor();
    }

    /**
     * Static bridges let the anonymous callback reach the private methods through the enclosing
     * instance.
     */
    public static void storeDfpToken(DfpComponent dfpComponent, String dfpToken) {
        dfpComponent.saveDfpToken(dfpToken);
    }

    @Override
    public final int priority() {
        return -200;
    }
}
