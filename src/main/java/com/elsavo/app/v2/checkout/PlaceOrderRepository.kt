/*
 * Posts an order payload to the place-order endpoint and reduces the raw result to a pair. The
 * pair holds either the parsed response with null, or, when no body came back, null with the
 * call's second value.
 */
package com.elsavo.app.v2.checkout

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.beans.PlaceOrderResponsePOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class PlaceOrderRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun placeOrder(payload: JsonElement?, checkoutParams: String?): Pair<PlaceOrderResponse?,Any?> {
        val url = NetworkConstants.Endpoints.placeOrderUrl
        val headers = HashMap<String,String>()
        checkoutParams?.let {
            // The header is sent only when checkoutParams is non-null; otherwise the request goes
            // out without it.
            headers["CheckoutParams"] = it
        }
        val response = this.rawPost(url, HashMap(), payload, headers)
        val responseBody = response.first
        if (responseBody != null) {
            // Reuses the shared Gson instance, and on first use creates one and stores it in
            // GsonHolder.
            val gsonToUse = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val placeOrderResponsePOJO =
                gsonToUse.fromJson(responseBody, PlaceOrderResponsePOJO::class.java)
            return Pair(placeOrderResponsePOJO?.response,null)
        } else {
            return Pair(null,response.second)
        }
    }
}
