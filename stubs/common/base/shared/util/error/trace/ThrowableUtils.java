// Stand-in for the Kuaishou ad SDK's ThrowableUtils (not served by any registry): called members only, answers as a network with nothing to show.
package common.base.shared.util.error.trace;


public class ThrowableUtils {
    public static ThrowableUtils stackTraceToString(Throwable a0) { return new ThrowableUtils(); }
}
