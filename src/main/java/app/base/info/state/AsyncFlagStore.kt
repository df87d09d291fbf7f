package app.base.info.state

/**
 * A background task run on the worker schedule: whether it runs, how long until its next run,
 * and the job itself, which answers whether it succeeded.
 */
interface AsyncFlagStore {
    val tag: String

    fun isEnabled(): Boolean

    fun setFlag(value: Boolean)

    fun resolveStatus(value: Boolean): Int

    fun getDurationMillis(cnt: Int): Long

    suspend fun loadFlag(): Boolean
}
