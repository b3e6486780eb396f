/*
 * Sends a GET request to the scheduled-items listing endpoint and turns the raw pair into a typed
 * pair. The result holds either the parsed response with a null error, or a null response with the
 * raw call's error.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ScheduledItemsListingPOJO
import com.elsavo.app.v2.beans.ScheduledItemsListingResponse
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class ScheduledItemsRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun fetchListing(postbackParams: String?): Pair<ScheduledItemsListingResponse?, Any?> {
        val response = rawGet(
            url = NetworkConstants.Endpoints.SCHEDULED_ITEMS_LISTING,
            params = hashMapOf<String, Any?>().apply {
                // The key is added only for a non-null value, so a null value leaves the parameter
                // map empty.
                postbackParams?.let { put("postbackParams", it) }
            }
        )
        return if (response.first != null) {
            // The raw body is treated as a JSON string, and only the wrapper's response field is
            // returned.
            Pair(GsonHolder.getGson().fromJson(response.first as String, ScheduledItemsListingPOJO::class.java).response, null)
        } else Pair(null, response.second)
    }
}
