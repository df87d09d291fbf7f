/*
 * Empty interface that declares no methods; it serves only as a shared type.
 */
package app.core.model.store;

public interface ModuleContract { }
