package app.config;

import com.adsource.identity.DeviceInfo;
import com.strings.codec.StringDecoder;

import java.util.HashMap;

import app.crypto.text.StringDecryptKt;

public class SessionInfo {

    private static String summary;
    private static boolean enabled;
    private static HashMap params;

    public static String getSummary() { return summary; }

    public static void setEnabled(boolean val) { enabled = val; }

    public static void disable() { enabled = false; }

    public static boolean isEnabled() { return enabled; }

    public static String getParamValue() { return (params == null) ? null :
            DeviceInfo.getMapValue(params, StringDecryptKt.decryptString(new byte[] {}, 225));}

    public static void updateFrom(HashMap params) {
        SessionInfo.params = params;
        summary = StringDecryptKt.decryptString(new byte[] {}, 59) +
                DeviceInfo.getMapValue(params, StringDecryptKt.decryptString(new byte[] {}, 50)) +
                StringDecoder.decode(new byte[] {}, 227) +
                DeviceInfo.getMapValue(params, StringDecoder.decode(new byte[] {}, 71)) +
                StringDecryptKt.decryptString(new byte[] {}, 50) +
                DeviceInfo.getMapValue(params, StringDecoder.decode(new byte[] {}, 197)) +
                StringDecoder.decode(new byte[] {}, 55) +
                DeviceInfo.getMapValue(params, StringDecoder.decode(new byte[] {}, 201)) +
                StringDecoder.decode(new byte[] {}, 35) +
                DeviceInfo.getMapValue(params, StringDecoder.decode(new byte[] {}, 41)) +
                StringDecoder.decode(new byte[] {}, 47) +
                DeviceInfo.getMapValue(params, StringDecoder.decode(new byte[] {}, 82)) +
                StringDecoder.decode(new byte[] {}, 148) +
                DeviceInfo.formatDate(System.currentTimeMillis(),
                        StringDecryptKt.decryptString(new byte[] {}, 109));
    }
}
