/*
 * Posts an outlet switch request to the switch endpoint and returns the response and the error as
 * a pair.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPSwitchOutletRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun switchOutlet(outletId: Long,source:String?) =
        rawPost(
            url = NetworkConstants.Endpoints.switchOutletUrl,
            params = hashMapOf<String, Any?>().apply {
                // The body always carries outletId, and carries "source" only when the caller's
                // source is non-null.
                put("outletId", outletId)
                source?.let { put("source",source) }
            }
        ).let { (response, error) ->
            // Keep the response on success, otherwise only the error
            if (response != null) Pair(response, null) else Pair(null, error)
        }
}
