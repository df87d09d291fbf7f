/*
 * Wrapper interface with an abstract stub whose binder attaches itself under the wrapper
 * descriptor. Because of this, local interface queries resolve to the stub object itself.
 */
package app.dynamic;

import android.os.IInterface;

import app.dynamic.binder.InterfaceBinder;

/**
 * IObjectWrapper interface with its abstract binder stub.
 */
public interface IObjectWrapper extends IInterface {
    abstract class Stub extends InterfaceBinder implements IObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
