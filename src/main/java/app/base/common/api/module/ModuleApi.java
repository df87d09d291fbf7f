package app.base.common.api.module;

/** The module service (ModuleService is its registered implementation); it declares no calls of its own. */
public interface ModuleApi {
}
