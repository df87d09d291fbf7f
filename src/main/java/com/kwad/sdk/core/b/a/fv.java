/*
 * Reads and writes the four int fields of an InstallActivateReminderConfig, casting the b_2 model
 * to that type and handing it to private static versions. On reading, optInt uses a fallback taken
 * from z.parseInteger on a decoded string, so an absent key gives that fallback rather than 0. On
 * writing, every field goes to z.putValue with no zero check, so the write side does not skip
 * unset values the way the ImpInfo writer does.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class fv implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    /**
     * Leaves the config unchanged for a null json. Otherwise all four fields are reassigned, and
     * each fallback is built before optInt runs, whether or not the key exists.
     */
    private static void a(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminder, JSONObject json) {
        if (null == json) {
            return;
        }

        installActivateReminder.noticeTotalCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 224),
                                                               z.parseInteger(StringDecoder.decodeString(new byte[]{}, 232)).intValue());
        installActivateReminder.perAppNoticeCount =
                json.optInt(StringDecoder.decodeString(new byte[]{}, 129),
                            z.parseInteger(StringDecoder.decodeString(new byte[]{}, 40)).intValue());
        installActivateReminder.noticeAppearTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 135),
                                                               z.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 52)).intValue());
        installActivateReminder.noticeContinueTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 114),
                                                                 z.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 21)).intValue());
    }

    /**
     * Fills the given json, or a new one when json is null, and returns it. Fields are written in
     * the same order they are read: total count, per-app count, appear time, continue time.
     */
    private static JSONObject b(
            InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminder, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 21), installActivateReminder.noticeTotalCount);
        z.putValue(json, StringDecoder.decodeString(new byte[]{}, 171), installActivateReminder.perAppNoticeCount);
        z.putValue(json, StringDecoder.decodeString(new byte[]{}, 27), installActivateReminder.noticeAppearTime);
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 34), installActivateReminder.noticeContinueTime);

        return json;
    }
}
