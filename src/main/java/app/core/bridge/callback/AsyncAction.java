/*
 * Contract that takes a marker object and a function receiving a Boolean result.
 */
package app.core.bridge.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AsyncAction {
    void checkAndRun(AsyncMarker object, Function1<? super Boolean, Unit> function1);
}
