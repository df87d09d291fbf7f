/*
 * Empty interface that declares no methods; implementing types gain only this shared type.
 */
package app.common.core.model.api;

public interface ApiModel { }
