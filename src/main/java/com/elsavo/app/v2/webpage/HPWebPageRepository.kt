/*
 * Fetches a page's JSON by URL and returns either the parsed tree with a null error, or a null
 * tree with the request's error message, which may itself be null.
 */
package com.elsavo.app.v2.webpage

import com.google.gson.JsonElement
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.CoroutineScope

class HPWebPageRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun getWebPageData(url: String?): Pair<JsonElement?, String?> {
        // A null URL is requested as an empty string, and only the message of the response's error
        // is kept.
        val (data, error) = rawGet(url.orEmpty()).let { it.first to it.second?.error?.message }

        return if (data != null) {
            Pair(GsonHolder.getGson().fromJson(data, JsonElement::class.java), null)
        } else {
            Pair(null, error)
        }
    }
}
