/*
 * Declares an empty interface with no methods, so implementing it only adds a type.
 */
package app.common.marker;

public interface BindingMarker {
}
