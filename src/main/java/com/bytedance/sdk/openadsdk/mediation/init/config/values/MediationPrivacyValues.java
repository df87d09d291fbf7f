/*
 * Converts an IMediationPrivacyConfig into a SparseArray under keys 262114 to 262118. Each entry
 * is a ValueGetter that calls the matching privacy getter when it is read, not at build time. A
 * null config returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

public class MediationPrivacyValues {

    public static final SparseArray<Object> fromPrivacyConfig(IMediationPrivacyConfig privacyConfig) {
        ValueSetBuilder valueBuilder = ValueSetBuilder.create();
        if (privacyConfig == null) {
            return null;
        }

        // The two list entries pass on whatever the config returns, so a null list stays null and
        // no copy is made here.
        valueBuilder.putObject(262114, new ValueSet.ValueGetter<List>() {
            @Override
            public List get() {
                return privacyConfig.getCustomAppList();
            }
        });

        valueBuilder.putObject(262115, new ValueSet.ValueGetter<List>() {
            @Override
            public List get() {
                return privacyConfig.getCustomDevImeis();
            }
        });

        valueBuilder.putObject(262116, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return privacyConfig.isCanUseOaid();
            }
        });

        valueBuilder.putObject(262117, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return privacyConfig.isLimitPersonalAds();
            }
        });

        valueBuilder.putObject(262118, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return privacyConfig.isProgrammaticRecommend();
            }
        });

        // The returned array holds the getters themselves, so privacyConfig stays referenced for
        // as long as the array is in use.
        return valueBuilder.build().sparseArray();
    }
}
