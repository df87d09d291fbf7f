/*
 * Returns a new Gson with SerializedNameStrategy on each call, configured like the one
 * ApiServiceFactory builds.
 */
package app.network.repository

import ads.config.remote.SerializedNameStrategy
import com.google.gson.Gson

/**
 * 提供带字段命名策略的 Gson 实例。
 */
object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
            .newBuilder()
            .setFieldNamingStrategy(SerializedNameStrategy())
            .create()
    }
}
