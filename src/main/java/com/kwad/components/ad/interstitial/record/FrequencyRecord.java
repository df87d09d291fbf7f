/*
 * Holds a timestamp and a count as a JSON-mapped model; no code here reads or writes them.
 */
package com.kwad.components.ad.interstitial.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.text.SimpleDateFormat;

import app.crypto.text.StringDecryptKt;

@KsJson
public class FrequencyRecord extends ResponseModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(com.kwad.sdk.service.ServiceProvider.getContext().getString(com.kwad.sdk.R.string.ksad_day_date_pattern));
    
    /**
     * -1 marks no time recorded yet.
     */
    public long lastTime = -1;
    public int count = 0;
}
