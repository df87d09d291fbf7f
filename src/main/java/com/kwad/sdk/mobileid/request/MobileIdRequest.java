package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.ApiConfig;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;
import com.l.y.dlJG;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    private static String requestId;

    @Override
    public final void buildBaseBody() {
    }

    private static String generateNonce() {
        return UUID.randomUUID().toString().replace(oOOo0oOo.oOOo0oOo(new byte[]{}, 31), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatTimestamp() {

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(dlJG.oOOo0oOo(new byte[]{}, 146));
        return format.format(date);
    }

    private static String getSalt() {
        return dlJG.oOOo0oOo(new byte[]{}, 37);
    }

    private static String getSuffix() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 182);
    }

    private static String computeSign(String date, String nonce) {
        String signature = getSalt() + date + nonce + oOOo0oOo.oOOo0oOo(new byte[]{}, 103) + getSuffix();
        return HashUtils.hash(signature);
    }

    @Override
    public final String getUrl() {
        return ApiConfig.getMobileIdUrl();
    }

    @Override
    public final JSONObject getBody() {
        try {
            requestId = generateNonce();
            String date = formatTimestamp();
            String sign = computeSign(date, requestId);
            putBody(dlJG.oOOo0oOo(new byte[]{}, 60), date);
            putBody(oOOo0oOo.oOOo0oOo(new byte[]{}, 9), sign);
            putBody(dlJG.oOOo0oOo(new byte[]{}, 66), requestId);
            putBody(dlJG.oOOo0oOo(new byte[]{}, 223), getSalt());
            putBody(oOOo0oOo.oOOo0oOo(new byte[]{}, 123), oOOo0oOo.oOOo0oOo(new byte[]{}, 81));
        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }
}
