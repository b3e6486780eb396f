/*
 * Requests the outlet's status with ResId and Token parameters and destructures the raw result
 * into JSON and error; it returns the parsed statusResponse paired with null, or null paired with
 * the error when no JSON arrived.
 */
package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.GetStatusPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class MerchantTCRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun getStatus(outletId: Long, token: String) = rawGet(
        NetworkConstants.Endpoints.GET_STATUS,
        params = hashMapOf<String, Any?>("ResId" to outletId, "Token" to token)
    )
        .let { (json, error) ->
            if (json != null) {
                GsonHolder.gson.fromJson(json, GetStatusPOJO::class.java).statusResponse to null
            } else {
                null to error
            }
        }
}
