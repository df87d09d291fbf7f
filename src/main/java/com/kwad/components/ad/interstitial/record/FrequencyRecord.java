package com.kwad.components.ad.interstitial.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.text.SimpleDateFormat;

import app.crypto.text.StringDecryptKt;

@KsJson
public class FrequencyRecord extends ResponseModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptKt.decryptString(new byte[]{}, 117));
    
    public long lastTime = -1;
    public int count = 0;
}
