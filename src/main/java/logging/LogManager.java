/*
 * Routes log calls to an optional custom LogPrinter and to a built-in LogcatPrinter. Messages
 * reach logcat in chunks of at most 3000-character boundaries. It is a lazily created singleton
 * whose tag allow-list and enable switch are forwarded to the logcat printer.
 */
package logging;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {

    private static ReentrantLock lock = new ReentrantLock();

    private LogPrinter printer;

    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed instance.
     */
    private static volatile LogManager instance;

    private LogcatPrinter machine = new LogcatPrinter();

    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    private LogManager() {
    }

    public void setPrinter(LogPrinter printer) {
        this.printer = printer;
    }

    public void addTags(List<String> tags) {
        // addAllowedTags is static, so these tags apply to every LogcatPrinter, not just this one.
        machine.addAllowedTags(tags);
    }

    /**
     * Returns null for null bytes or n below 1, and the whole array when n reaches its length.
     * Otherwise it decodes the first n bytes and drops the last character: bytes "hello" with n =
     * 3 give "hel", then "he".
     */
    public String bytesToString(byte[] bytes, int n) {
        if (bytes != null && n >= 1) {
            if (n >= bytes.length) {
                return new String(bytes);
            } else {
                String v1 = new String(Arrays.copyOf(bytes, n));
                return v1.substring(0, v1.length() - 1);
            }
        } else {
            return null;
        }
    }

    public void setLogEnabled(boolean enabled) {
        if (machine != null) {
            machine.setEnabled(enabled);
        }
    }

    public void log(int priority, String tag, String msg, Throwable tr) {
        if (printer != null) {
            // The custom printer always receives the whole message, even when it is empty.
            printer.print(priority, tag, msg, tr);
        }
        if (machine != null && !TextUtils.isEmpty(msg)) {
            // Long messages are printed in chunks of 3000 characters; the last chunk takes the rest
            int length = msg.length();
            // For example, 7500 characters give part = 2: chunk 0 is characters 0 to 2999 and
            // chunk 1 is the remaining 4500. Under 3000 characters, part is 0 and the message
            // prints whole below.
            int part = length / 3000;
            if (part >= 1) {
                for (int i = 0; i < part; i++) {
                    String message;
                    if (i == part - 1) {
                        message = msg.substring(i * 3000);
                    } else {
                        message = msg.substring(i * 3000, (i + 1) * 3000);
                    }
                    machine.print(priority, tag, message, tr);
                }
                return;
            }
            machine.print(priority, tag, msg, tr);
        }
    }
}
