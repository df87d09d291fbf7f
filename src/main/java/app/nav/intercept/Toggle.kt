/*
 * Toggle models four boolean flags. On answers true to all four and Off answers false to all four.
 * The companion creates each instance lazily, so on and off return the same object on every
 * access.
 */
package app.nav.intercept

interface Toggle {
    val isEnabled: Boolean
    val isVisible: Boolean
    val isLocked: Boolean
    val isReady: Boolean

    companion object {

        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still share
         * a single instance.
         */
        private val onLazy: Lazy<On> = lazy { On() }
        private val offLazy: Lazy<Off> = lazy { Off() }

        val on: Toggle
            get() = onLazy.value

        val off: Toggle
            get() = offLazy.value

    }

    class On : Toggle {
        override val isEnabled: Boolean
            get() = true

        override val isReady: Boolean
            get() = true

        override val isVisible: Boolean
            get() = true

        override val isLocked: Boolean
            get() = true
    }

    class Off : Toggle {
        override val isEnabled: Boolean
            get() = false

        override val isReady: Boolean
            get() = false

        override val isVisible: Boolean
            get() = false

        override val isLocked: Boolean
            get() = false
    }


}
