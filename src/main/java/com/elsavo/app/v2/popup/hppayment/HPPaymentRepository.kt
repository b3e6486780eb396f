/*
 * Fetches payment options and order details and sends pending payments, parsing each JSON reply
 * into a response object with Gson. Each method returns a pair: the parsed response with a null
 * error when JSON came back, or a null response with the error from the raw call otherwise.
 */
package com.elsavo.app.v2.popup.hppayment

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.OrderedItemDetailsPOJO
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.PlaceOrderRequestPOJO
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.beans.PlaceOrderResponsePOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPPaymentRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun fetchPaymentOptions(): Pair<HPPaymentOptionsResponse?, HPError?> {
        val (json, error) = rawGet(NetworkConstants.Endpoints.paymentOptions)
        return if (json != null) {
            // Reuses the shared Gson held in GsonHolder, creating and storing one on first use.
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val pojo = gson.fromJson(json, HPPaymentOptionsPOJO::class.java)
            // If the JSON parses to null, both entries of the pair are null, so callers must
            // handle that case as well as an error.
            Pair(pojo?.response, null)
        } else {
            Pair(null, error)
        }
    }

    suspend fun fetchOrderDetails(orderId: Int?, orderNumber: String?): Pair<OrderedItemDetailsResponse?, HPError?> {
        // Only non-null identifiers go into the map, so with both null the request is made with an
        // empty parameter map.
        val params = hashMapOf<String, Any?>()
        if (orderId != null) params["orderId"] = orderId
        if (orderNumber != null) params["orderNumber"] = orderNumber

        val (json, error) = rawGet(NetworkConstants.Endpoints.orderDetails, params)
        return if (json != null) {
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val pojo = gson.fromJson(json, OrderedItemDetailsPOJO::class.java)
            Pair(pojo?.response, null)
        } else {
            Pair(null, error)
        }
    }

    suspend fun makePendingPayment(pojo: PlaceOrderRequestPOJO): Pair<PlaceOrderResponse?, HPError?> {
        // The order request is passed as the body of a PUT rather than as query parameters.
        val (json, error) = rawPut(NetworkConstants.Endpoints.placeOrder, body = pojo)
        return if (json != null) {
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val responsePojo = gson.fromJson(json, PlaceOrderResponsePOJO::class.java)
            Pair(responsePojo?.response, null)
        } else {
            Pair(null, error)
        }
    }
}
