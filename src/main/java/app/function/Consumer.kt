package app.function

/** Takes one value (HttpClientFactory's client-builder hook). */
fun interface Consumer<T> {
    fun accept(t: T)
}
