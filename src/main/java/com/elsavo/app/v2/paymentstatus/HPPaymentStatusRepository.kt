/*
 * Wraps the cart-clearing GET call, sending ClearCart set to true and the caller's source as
 * request parameters.
 */
package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPPaymentStatusRepository(scope : CoroutineScope) : BaseHPRepository(scope) {

    suspend fun clearCart(source : String?) : Pair<Any?, Any?>{
        val response = rawGet(NetworkConstants.Endpoints.CLEAR_CART, params = HashMap<String, Any?>().apply {
            put("ClearCart", true)
            put("Source", source)
        })
        // Keep only the data on success, otherwise only the error
        return response.first?.let { Pair(it, null) } ?: Pair(null, response.second)
    }

}
