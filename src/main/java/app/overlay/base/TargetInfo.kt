package app.overlay.base

/** The rule target the ad config currently points at (ConfigManager.ruleLiveData). */
data class TargetInfo(
    val key: String,
    val value: String = "",
)
