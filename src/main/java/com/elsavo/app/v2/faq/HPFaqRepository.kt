/*
 * Fetches the raw FAQ payload and parses it into FaqPOJO with the shared Gson instance.
 */
package com.elsavo.app.v2.faq

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.FaqPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPFaqRepository constructor(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getFAQData(): Pair<FaqPOJO?, Any?> {
        val response = rawGet(NetworkConstants.Endpoints.FAQ)
        // A non-null first element is taken as the JSON body; otherwise the second element is
        // passed on with a null result.
        return if (response.first != null) {
            Pair(GsonHolder.gson.fromJson(response.first as String, FaqPOJO::class.java), null)
        } else {
            Pair(null, response.second)
        }
    }

}
