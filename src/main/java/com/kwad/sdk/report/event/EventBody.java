package com.kwad.sdk.report.event;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialBaseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.l.y.dlJG;

import java.util.List;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

@KsJson
public class EventBody extends CommercialBaseModel {

    public int count;
    public List<EventEntry> entries;

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        for (EventEntry entry : entries) {
            JsonUtils.putValue(jsonObject, entry.key, entry.value);
        }
        JsonUtils.putValue(jsonObject, oOOo0oOo.oOOo0oOo(new byte[]{}, 169), count);

        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, dlJG.oOOo0oOo(new byte[]{}, 229), jsonObject);
        return json;
    }
}
