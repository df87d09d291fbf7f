// Stand-in for the account service's sign-in check (the AsyncAction service a page asks the service locator for
// before it shows content; no registry serves one): no account exists here, so every check answers not signed in.
package com.social.signin;

import app.core.bridge.callback.AsyncAction;
import app.core.bridge.callback.AsyncMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SignInCheck implements AsyncAction {
    @Override
    public void checkAndRun(AsyncMarker object, Function1<? super Boolean, Unit> function1) {
        function1.invoke(false);
    }
}
