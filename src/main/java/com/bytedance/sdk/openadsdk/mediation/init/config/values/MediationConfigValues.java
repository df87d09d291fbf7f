/*
 * Converts an IMediationConfig into a SparseArray keyed by integer ids from 264101 to 264111,
 * built through ValueSetBuilder. Most entries are ValueGetter callbacks, so the config's getters
 * run when an entry is read, not when the array is built. The user-info entry under 264103 is the
 * exception: it is converted at once through MediationUserInfoValues. A null config returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

import org.json.JSONObject;

public class MediationConfigValues {
    public static final SparseArray<Object> fromConfig(IMediationConfig config) {
        ValueSetBuilder valueBuilder = ValueSetBuilder.create();
        if (config == null) {
            return null;
        }

        // Each ValueGetter keeps a reference to config, so later changes in what config returns
        // show through on every read.
        valueBuilder.putObject(264101, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.getPublisherDid();
            }
        });

        valueBuilder.putObject(264102, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isOpenAdnTest();
            }
        });

        // getMediationConfigUserInfoForSegment is called twice, once for the null test and once
        // for the conversion; a null result stores null under 264103.
        valueBuilder.putObject(264103, config.getMediationConfigUserInfoForSegment() != null
                ? MediationUserInfoValues.fromUserInfo(config.getMediationConfigUserInfoForSegment()) : null);

        valueBuilder.putObject(264104, new ValueSet.ValueGetter<Map>() {
            @Override
            public Map get() {
                return config.getLocalExtra();
            }
        });

        valueBuilder.putObject(264105, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.getHttps();
            }
        });

        valueBuilder.putObject(264106, new ValueSet.ValueGetter<JSONObject>() {
            @Override
            public JSONObject get() {
                return config.getCustomLocalConfig();
            }
        });

        valueBuilder.putObject(264107, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.getOpensdkVer();
            }
        });

        valueBuilder.putObject(264108, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isWxInstalled();
            }
        });

        valueBuilder.putObject(264109, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportH265();
            }
        });

        valueBuilder.putObject(264110, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportSplashZoomout();
            }
        });

        valueBuilder.putObject(264111, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.wxAppId();
            }
        });
        // build followed by sparseArray turns the builder's entries into the plain array the
        // caller receives.
        return valueBuilder.build().sparseArray();
    }
}
