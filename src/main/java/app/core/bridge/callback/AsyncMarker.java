/*
 * Empty interface used as the marker argument type of AsyncAction.checkAndRun.
 */
package app.core.bridge.callback;

public interface AsyncMarker { }
