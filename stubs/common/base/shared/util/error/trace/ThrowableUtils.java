// Stand-in for a shared error-trace helper the Kuaishou SDK code imports (no registry serves it): a throwable's
// stack trace as text.
package common.base.shared.util.error.trace;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static String stackTraceToString(Throwable e) {
        if (e == null) return "";
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
