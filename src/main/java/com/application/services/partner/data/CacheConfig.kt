/*
 * Decides whether a cache is stale by comparing the time since its stored update timestamp with a
 * lifetime in hours. Both variants share this check; the preference-manager one also carries a
 * key.
 */
package com.application.services.partner.data

import com.application.services.partner.utils.PartnerSettings

sealed class CacheConfig(val timeStampKey: String, val cacheHours: Float) {

    fun isExpired(): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        // With the 0L default, a cache whose timestamp was never saved counts as expired.
        val lastUpdatedAtTimestamp = PartnerSettings.getLong(timeStampKey, 0L)

        // Example: 1.5 hours gives 5,400,000 ms.
        val cacheValidityDuration = cacheHours * 60f * 60f * 1000

        return currentTimestamp - lastUpdatedAtTimestamp > cacheValidityDuration
    }

    data class Database(
        val updatedAtTimeStampKey: String,
        val cacheTimeInHours: Float
    ) : CacheConfig(updatedAtTimeStampKey, cacheTimeInHours)

    data class PreferenceManagerCache(
        val key: String,
        val updatedAtTimeStampKey: String,
        val cacheTimeInHours: Float
    ) : CacheConfig(updatedAtTimeStampKey, cacheTimeInHours)
}
