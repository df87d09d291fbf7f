package com.bytedance.dr;

// Stand-in for the ByteDance AppLog SDK's OaidApi (not served by any registry): the OAID reader interface
import android.content.Context;

/** One way of reading the device's OAID. */
public interface OaidApi {
    class Oaid {
        public String oaid;
        public String id;
        public Boolean isTrackLimited;
        public Boolean limitAdTracking;
    }

    class Result extends Oaid {
    }

    String getName();

    boolean support(Context context);

    Oaid getOaid(Context context);
}
