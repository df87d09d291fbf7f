/*
 * Holds the outcome that JavaScript reports for a task. Its status predicates compare the status
 * string against fixed constants, and a helper reads the error reason as a number.
 * TextUtils.equals accepts a null status without throwing.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import app.crypto.text.StringDecryptKt;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.strings.codec.StringDecoder;

@KsJson
public class TKResultInfo extends ResponseModel {
    public int errorCode;
    public String errorReason;
    public String status;
    public int total;

    public final boolean isFailed() {
        return TextUtils.equals(StringDecryptKt.StringDecryptKt(new byte[]{}, 195), this.status);
    }

    public final boolean isProcessing() {
        return TextUtils.equals(StringDecryptKt.StringDecryptKt(new byte[]{}, 30), this.status);
    }

    public final boolean isCanceled() {
        return TextUtils.equals(StringDecryptKt.StringDecryptKt(new byte[]{}, 180), this.status);
    }

    public final boolean isTimedOut() {
        return TextUtils.equals(StringDecryptKt.StringDecryptKt(new byte[]{}, 161), this.status);
    }

    public final boolean isUnavailable() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 120), this.status);
    }

    public final boolean isSuccess() {
        return TextUtils.equals(StringDecryptKt.StringDecryptKt(new byte[]{}, 164), this.status);
    }

    public final int getErrorReasonValue() {
        int value;
        try {
            // Parsing as a long and then casting keeps only the low 32 bits, so "4294967297"
            // yields 1. A null, empty or non-numeric reason throws NumberFormatException and
            // yields 0.
            value = (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            LogDispatcher.printStackTrace(e);
            value = 0;
        }
        return value;
    }
}
