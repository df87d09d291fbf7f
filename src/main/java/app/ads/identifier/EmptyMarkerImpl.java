/*
 * Memberless EmptyMarker implementation that serves as CompatChecks' default marker.
 */
package app.ads.identifier;

public final class EmptyMarkerImpl implements EmptyMarker {
}
