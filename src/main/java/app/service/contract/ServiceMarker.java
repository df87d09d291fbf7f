/*
 * Declares an empty marker interface that types can implement as a tag.
 */
package app.service.contract;

public interface ServiceMarker {}
