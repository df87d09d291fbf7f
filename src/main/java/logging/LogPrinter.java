/*
 * Contract for log sinks, with priority constants matching the android.util.Log levels 2 to 7.
 */
package logging;

public interface LogPrinter {
    final int VERBOSE = 2;
    final int DEBUG = 3;
    final int INFO = 4;
    final int WARN = 5;
    final int ERROR = 6;
    final int ASSERT = 7;

    void print(int priority, String tag, String msg, Throwable tr);
}
