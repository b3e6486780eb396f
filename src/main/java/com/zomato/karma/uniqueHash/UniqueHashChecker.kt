/*
 * Suspending contract for fetching, per-package reading, pushing and saving hash data, plus a
 * non-suspending entry point.
 */
package com.zomato.karma.uniqueHash

interface UniqueHashChecker {

    suspend fun fetchHash(): UniqueHashData?

    suspend fun getLocalHashForPackage(packageName: String): UniqueHashData?

    suspend fun pushHash(data: UniqueHashBody)

    suspend fun saveHash(data: UniqueHashData?)

    fun startUniqueHashChecking()
}
