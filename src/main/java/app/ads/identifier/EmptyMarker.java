/*
 * Marker interface with no members, held by CompatChecks.
 */
package app.ads.identifier;

public interface EmptyMarker {
}
