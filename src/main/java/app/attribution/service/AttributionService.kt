package app.attribution.service

import app.cache.model.AppRecord

/** An attribution source: the install it attributes, the answers to an attribution or status query, a status report. */
interface AttributionService {
    suspend fun loadAttribution(): AppRecord?

    suspend fun queryAttribution(applicationId: String, isTest: Boolean): Int

    suspend fun queryStatus(packageName: String): Int

    fun setStatus(status: Int)
}
