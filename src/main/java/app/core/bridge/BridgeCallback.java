/*
 * Empty interface used as the callback argument of NativeBridge.request; it declares no methods.
 */
package app.core.bridge;

public interface BridgeCallback {

}
