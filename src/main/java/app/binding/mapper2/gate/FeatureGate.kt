package app.binding.mapper2.gate

/**
 * The switches of the intent handlers' optional parts: the default handler's extra action and the filtered
 * handler's extra value. Nothing in the app turns them on, so both stay off.
 */
object FeatureGate {
    @JvmStatic
    fun isDefaultActionEnabled(): Boolean = false

    @JvmStatic
    fun isExtraValueEnabled(): Boolean = false
}
