package app.data.state

/** A callback handed one result. */
fun interface ResultCallback<T> {
    fun accept(t: T)
}
