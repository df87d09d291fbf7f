package app.assets.picker.core.records

import io.reactivex.rxjava3.core.Single

/** The last recorded ad timestamp; the app stores none, so it reads 0. */
object TimeRecords {
    fun lastTimestamp(): Single<Long> = Single.just(0L)
}
