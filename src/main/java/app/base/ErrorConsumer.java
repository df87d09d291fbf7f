/*
 * Acts as RxJava's Consumer of Throwable, choosing by exception type which throwable reaches
 * AppLogger.error and which fixed message goes with it.
 */
package app.base;

import com.strings.decoder.StringDecoder;

import app.log.AppLogger;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

// Logs errors that RxJava could not deliver, unwrapping its wrapper exceptions first.
public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable e) {
        // For an UndeliverableException the wrapped cause is logged, not the wrapper itself.
        if (e instanceof UndeliverableException) {
            Throwable cause = e.getCause();
            AppLogger.error(cause, StringDecoder.decode(new byte[]{-46, 105, -123, -97, 98, 52, -115, 102, -79, -68, 44, 15, -2, 86, -5, 41, 39, -87, -63, -74, 69, 50, -125, 64, -26, -70, 17, 10, -66}, 181));
        } else if (e instanceof io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException) {
            Throwable cause = e.getCause();
            // Falls back to the exception itself when it has no cause, so in this branch the
            // logger always receives a non-null throwable.
            AppLogger.error(cause == null ? e : cause, StringDecoder.decode(new byte[]{29, -122, 53, 13, 76, -19, -116, 59, 26, -64, 118, 41, 18, 125, -119, 44, -44, 21, 85, -71, 4, 31, -65, -91, -5, -3, 7, -69, -127, -75, 35, -72, -30, -57, 85, 69, -46, 35, -85, -84, -17, -119, -109, -21}, 94));
        } else {
            // Any other throwable is logged unchanged, with a third fixed message.
            AppLogger.error(e, StringDecoder.decode(new byte[]{64, -116, -113, -75, -124, 53, 38, -16, -21, -58, -33, -104, 100, -30, -44, 65, 96, 56, -47, 118, 55, -54, -38, -123, 51, 118, -118, 72, -90, -18, 52, 13, -59, -93, 54, 79, -72, -2, -26, -45, -27, -74, 13, -97, -103, 88, -74}, 129));
        }
    }
}
