package com.application.services.partner.database.dao

/**
 * App-wide tables: cleared on logout and when configs are reset.
 */
interface AppDao {

    suspend fun clearData()

    suspend fun clearCache()
}
