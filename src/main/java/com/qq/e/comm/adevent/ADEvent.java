/*
 * Holds an event type code with positional parameters and returns them with a class check, giving
 * null instead of throwing when a parameter is missing or has the wrong class.
 */
package com.qq.e.comm.adevent;

import app.crypto.text.StringDecryptKt;
import com.lib.strings.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

public class ADEvent {
    public final int type;
    public final Object[] params;

    public ADEvent(int i, Object... objArr) {
        this.type = i;
        this.params = objArr;
        // Type codes below 100 are still stored, and they only cause an error log.
        if (i < 100) {
            logError(StringDecoder.decode(new byte[]{}, 168) + i);
        }
    }

    public int getType() {
        return this.type;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(int i, Class<T> cls) {
        if (cls == null) {
            return null;
        }
        Object[] objArr = this.params;
        // A null array, or an index past its end (for example index 2 with two params), returns
        // null without logging.
        if (objArr == null || objArr.length <= i) {
            return null;
        }
        Object obj = objArr[i];
        if (obj == null) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 177) + this.type);
            return null;
        } else if (cls.isInstance(obj)) {
            return (T) obj;
        } else {
            // A mismatch log records the event type, the requested class name and the actual class
            // name.
            logError(StringDecoder.decode(new byte[]{}, 202) + this.type + StringDecryptKt.decryptString(new byte[]{}, 52) + cls.getName() + StringDecryptKt.decryptString(new byte[]{}, 254) + obj.getClass().getName());
            return null;
        }
    }

    public <T> T getParam(Class<T> cls) {
        return getParam(0, cls);
    }

    public final void logError(String str) {
        GDTLogger.e(str);
    }
}
