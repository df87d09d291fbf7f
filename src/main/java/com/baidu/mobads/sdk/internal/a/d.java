package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.lib.strings.StringDecoder;

import java.util.Map;

import app.crypto.text.StringDecryptKt;

/**
 * Passes matching ad events to the handler and stores its result back into the event data.
 */
public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c controller, a delegator) {
        this.b = controller;
        this.a = delegator;
    }

    @Override
    public void run(IOAdEvent adEvent) {
        if (adEvent == null) {
            return;
        }
        byte[] bytes = new byte[]{};
        String decryptString = StringDecryptKt.decryptString(bytes,235);
        if (decryptString.equals(adEvent.getType())) {
            Map<String, Object> data = adEvent.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            byte[] bytes1 = new byte[]{};
            String decryptString1 = StringDecoder.decryptString(bytes1,37);
            Object event = data.get(decryptString1);
            byte[] bytes2 = new byte[]{};
            String decryptString2 = StringDecryptKt.decryptString(bytes2,170);

            Object target = data.get(decryptString2);
            byte[] bytes3 = new byte[]{};

            Object args = data.get(StringDecoder.decryptString(bytes3,202));
            if (event instanceof String && target instanceof String) {
                Object[] arg = args instanceof Object[] ? (Object[]) args : null;
                Object result = a.handleEvent((String) event, (String) target, arg);
                byte[] bytes4 = new byte[]{};

                data.put(StringDecryptKt.decryptString(bytes4,179), result);
            }
        }
    }
}
