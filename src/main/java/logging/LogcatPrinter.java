/*
 * Writes log messages to Android logcat, filtering by tag and prefixing every tag with a decoded
 * prefix. A message passes when its tag is in the shared allow-list, when the printer is enabled,
 * or when logcat reports the tag as loggable. When a fixed decoded tag is loggable, the caller's
 * class, method and line are prepended.
 */
package logging;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.text.StringDecryptKt;

import com.lib.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class LogcatPrinter implements LogPrinter {
    /**
     * Used as a set; it is static, so tags added through any instance affect all of them.
     */
    private static HashMap<String,String> allowedTags= new HashMap<>();
    /**
     * Starts true, so every message with a non-empty tag passes the filter until
     * setEnabled(false).
     */
    private boolean enabled = true;

    private String tagPrefix = StringDecryptKt.decryptString(new byte[]{}, 17);
    private String logTag = StringDecryptKt.decryptString(new byte[]{}, 11);

    public LogcatPrinter() {
    }

    public static void addAllowedTags(List<String> tags) {
        // Null or empty lists are ignored; duplicate tags simply overwrite the same entry.
        if(tags != null && tags.size()>0){
            for(int i=0;i<tags.size();i++){
                allowedTags.put(tags.get(i),"");
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void print(int priority, String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Tags longer than 23 bytes are not accepted by logcat up to API 25
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23) {
            // Substitutes a decoded fallback tag.
            tag = StringDecoder.decode(new byte[]{}, 154);
        }
        // Both checks use the tag without the prefix, which is added only at the end.
        boolean tagOk = Log.isLoggable(logTag, priority);
        boolean tagChecked = Log.isLoggable(tag, priority);
        if (allowedTags== null ||  allowedTags.containsKey(tag) || enabled || tagOk || tagChecked){
            if (tagOk) {
                // Prefix the message with the caller's class, method and line
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                // Index 5 depends on a fixed call depth between the original logging call and this
                // method; adding or removing a wrapper layer changes which frame is reported.
                StackTraceElement traceElement = elements[5];
                String className = traceElement.getClassName();
                // Keeps only the part after the last decoded separator.
                className = className.substring(className.lastIndexOf(StringDecryptKt.decryptString(new byte[]{}, 198)) + 1);
                String methodName = traceElement.getMethodName();
                int lineNumber = traceElement.getLineNumber();
                msg = className + StringDecoder.decode(new byte[]{}, 196) + methodName +
                        StringDecoder.decode(new byte[]{}, 69) + lineNumber +
                        StringDecoder.decode(new byte[]{}, 36) + msg;
            }

            tag = tagPrefix + tag;
            switch (priority){
                case LogPrinter.VERBOSE:
                    Log.v(tag, msg,tr);
                    break;
                case LogPrinter.DEBUG:
                    Log.d(tag, msg, tr);
                    break;
                case LogPrinter.INFO:
                    Log.i(tag, msg, tr);
                    break;
                case LogPrinter.WARN:
                    Log.w(tag, msg, tr);
                    break;
                case LogPrinter.ERROR:
                    Log.e(tag, msg, tr);
                    break;
                default:
                    // ASSERT (7) and any other unknown priority go to info level, and the
                    // throwable is not logged.
                    Log.i(tag, msg);
                    break;

            }
        }
    }
}
