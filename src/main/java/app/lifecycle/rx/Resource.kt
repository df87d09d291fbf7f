/*
 * Models a loaded result as one of three states (Empty, Failure, Content), each carrying an
 * optional value and Failure a message. Each subclass reports exactly one of isEmpty, isSuccess or
 * isError as true through fixed fields. hasValue depends only on whether value is non-null, not on
 * the state.
 */
package app.lifecycle.rx

sealed class Resource<T> private constructor(
    val value: T? = null,
    val message: String? = null,
) {
    /**
     * Can be true for Empty or Failure when a value was passed, and false for Content when T is
     * nullable.
     */
    open fun hasValue(): Boolean = value != null

    abstract fun isEmpty(): Boolean

    abstract fun isSuccess(): Boolean

    abstract fun isError(): Boolean

    class Empty<T>(value: T? = null) : Resource<T>(value) {
        private val empty: Boolean = true
        private var success: Boolean = false
        private var error: Boolean = false

        override fun isEmpty(): Boolean = empty

        override fun isSuccess(): Boolean = success

        override fun isError(): Boolean = error
    }

    /**
     * The only state that requires a non-null message.
     */
    class Failure<T>(message: String, value: T? = null) : Resource<T>(value, message) {
        private val error: Boolean = true
        private var success: Boolean = false
        private var empty: Boolean = false

        override fun isEmpty(): Boolean = empty

        override fun isSuccess(): Boolean = success

        override fun isError(): Boolean = error
    }

    class Content<T>(value: T) : Resource<T>(value) {
        private val success: Boolean = true
        private var error: Boolean = false
        private var empty: Boolean = false

        override fun isEmpty(): Boolean = empty

        override fun isSuccess(): Boolean = success

        override fun isError(): Boolean = error
    }
}
