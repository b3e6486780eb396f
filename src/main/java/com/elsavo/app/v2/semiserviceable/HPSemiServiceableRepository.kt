/*
 * Fetches one page of semi-serviceable products through the inherited rawGet call and returns
 * either the parsed response or the error, each paired with null.
 */
package com.elsavo.app.v2.semiserviceable

import com.elsavo.app.v2.beans.SemiServiceableSearchPOJO
import com.elsavo.app.v2.beans.SemiServiceableSearchResponse
import com.elsavo.app.v2.listing.HPListingRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPSemiServiceableRepository(
    scope: CoroutineScope
) : HPListingRepository(scope) {

    suspend fun getSemiServiceableProducts(
        pageNo: Int
    ): Pair<SemiServiceableSearchResponse?, HPError?> {
        // The page goes as the string parameter "pageNo". When a body comes back, it is parsed
        // with the shared Gson into the wrapper, and only its response field is returned. A
        // malformed body makes Gson throw instead of yielding an HPError.
        return rawGet(
            NetworkConstants.Endpoints.SEMI_SERVICEABLE_SEARCH,
            hashMapOf("pageNo" to pageNo.toString())
        ).let {
            when {
                it.first != null -> {
                    val response = GsonHolder.gson.fromJson(
                        it.first,
                        SemiServiceableSearchPOJO::class.java
                    )
                    return@let Pair(response.response, null)
                }
                else -> Pair(null, it.second)
            }
        }
    }
}
