/*
 * Implements the marker interface with an empty final class that carries no state.
 */
package app.service.contract;

public final class ServiceMarkerImpl implements ServiceMarker {}
