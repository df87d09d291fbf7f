/*
 * A BaseReport subclass whose constructor passes its context and int to the superclass, together
 * with two fixed decoded strings, one of them held in a static field.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReport;
import com.strings.decoder.StringDecoder;

public final class BlockReporter extends BaseReport {
    private static String reportTag = StringDecoder.decryptString(new byte[]{}, 229);

    public BlockReporter(@Nullable Context context, int i) {
        super(context, StringDecoder.decryptString(new byte[]{}, 24), i, reportTag);
    }
}
