/*
 * Fetches referral details for an outlet with a GET through the base repository's rawGet and
 * parses the body with the shared Gson instance. The result is a pair: the parsed ReferralPOJO
 * with a null error on success, or null with rawGet's error otherwise.
 */
package com.elsavo.app.referral

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ReferralPOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPReferralRepository(coroutineScope: CoroutineScope) : BaseHPRepository(coroutineScope) {

    suspend fun fetchReferralDetails(
        outletName: String?,
        outletId: String?
    ): Pair<ReferralPOJO?, HPError?> {
        val url = NetworkConstants.Endpoints.referralDetailsUrl
        val params = hashMapOf<String, Any?>(
            "outletName" to outletName,
            "outletId" to outletId
        )
        val response = rawGet(url, params)

        if (response.first != null) {
            // Creates the shared Gson on first use if nothing set it yet, so the non-null
            // assertion below holds.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            val referralPOJO: ReferralPOJO? = gson.fromJson(response.first as String, ReferralPOJO::class.java)
            return Pair(referralPOJO, null)
        } else {
            return Pair(null, response.second)
        }
    }
}
