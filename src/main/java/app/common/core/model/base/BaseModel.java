/*
 * Empty interface that declares no methods; implementing types share only this common type.
 */
package app.common.core.model.base;

public interface BaseModel { }
