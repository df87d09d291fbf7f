/*
 * Copies a MediationConfigUserInfoForSegment into a SparseArray under keys 265001 to 265007.
 * Values are read once, when fromUserInfo runs, so later changes to the object are not seen. Null
 * input returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

public class MediationUserInfoValues {

    public static final SparseArray<Object> fromUserInfo(MediationConfigUserInfoForSegment userInfoForSegment) {
        ValueSetBuilder valueBuilder = ValueSetBuilder.create();
        if (userInfoForSegment == null) {
            return null;
        }

        valueBuilder.putObject(265007, userInfoForSegment.getCustomInfos());
        valueBuilder.putString(265001, userInfoForSegment.getUserId());
        valueBuilder.putString(265002, userInfoForSegment.getChannel());
        valueBuilder.putString(265003, userInfoForSegment.getSubChannel());
        // Age is stored with putInt, the only int entry here; the other entries are strings, plus
        // the custom-info object under 265007.
        valueBuilder.putInt(265004, userInfoForSegment.getAge());
        valueBuilder.putString(265005, userInfoForSegment.getGender());
        valueBuilder.putString(265006, userInfoForSegment.getUserValueGroup());
        return valueBuilder.build().sparseArray();
    }
}
