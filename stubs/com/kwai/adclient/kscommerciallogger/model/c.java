// Stand-in for the Kuaishou commercial logger's log record (obfuscated "c"; not served by any registry): built
// by c.a; its text is the record as JSON.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

import java.util.UUID;

public class c {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    public String Sh() { return id; }

    @Override
    public String toString() { return json.toString(); }

    public static class a {
        private final c record = new c();

        private a(boolean abnormal) { put("abnormal", abnormal); }

        public static a Sn() { return new a(true); }
        public static a So() { return new a(false); }

        private a put(String k, Object v) {
            try {
                record.json.put(k, v);
            } catch (Exception ignored) {
            }
            return this;
        }

        public a b(int type) { return put(record.json.has("business") ? "subBusiness" : "business", type); }
        public a hJ(String tag) { return put("tag", tag); }
        public a hI(String type) { return put("type", type); }
        public a z(JSONObject msg) { return put("msg", msg); }
        public c Sp() { put("id", record.id); return record; }
    }
}
