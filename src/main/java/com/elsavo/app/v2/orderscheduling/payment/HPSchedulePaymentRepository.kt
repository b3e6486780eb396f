/*
 * Loads the scheduled-item payment listing over the network and returns a pair: the parsed
 * response and null when JSON came back, or null and the error model otherwise.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ScheduledItemPaymentListingPOJO
import com.elsavo.app.v2.beans.ScheduledItemPaymentListingResponse
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPSchedulePaymentRepository(coroutineScope: CoroutineScope) : BaseHPRepository(coroutineScope) {

    suspend fun getPageData(postbackParams: String?): Pair<ScheduledItemPaymentListingResponse?, Any?> {
        val url = NetworkConstants.Endpoints.SCHEDULED_ITEM_PAYMENT_LISTING_URL
        // postbackParams is added only when non-null, so a first load sends an empty parameter
        // map.
        val params = HashMap<String, Any?>().apply {
            postbackParams?.let {
                put("postbackParams", it)
            }
        }
        // rawGet yields the raw JSON and an error model; on success the error model is dropped.
        val (json, errorModel) = rawGet(url, params)
        if (json != null) {
            // Shared Gson instance is created on first use
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val converter = GsonHolder.gson!!
            val pojo = converter.fromJson(
                json,
                ScheduledItemPaymentListingPOJO::class.java
            ) as ScheduledItemPaymentListingPOJO
            return Pair(pojo.response, null)

        }
        return Pair(null, errorModel)
    }
}
