/*
 * Fetches the item schedule page and turns the raw response into a pair of parsed page data and
 * error part.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ItemSchedulePageDataPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class ItemScheduleRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getPageData(postbackParams: String?): Pair<Any?, Any?> {
        val params = hashMapOf<String, Any?>()
        // The postbackParams entry is sent only when it is non-null.
        postbackParams?.also {
            params["postbackParams"] = it
        }
        val endpoint = NetworkConstants.Endpoints.ITEM_SCHEDULE_PAGE
        val response = rawGet(endpoint, params)
        // A non-null body must be a String, or the cast throws; it is parsed with Gson, giving
        // (response, null), while no body gives (null, rawGet's second value).
        return response.first?.let {
            val gson = GsonHolder.getInstance()
            val pojo = gson.fromJson((it as String), ItemSchedulePageDataPOJO::class.java)
            Pair(pojo.response, null)
        } ?: Pair(null, response.second)
    }
}
