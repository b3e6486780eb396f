/*
 * Fetches the orders page's data over the network: the page banner, the payment options for an
 * outlet, one page of orders, and a repeat-order request. Each call goes through rawPost or
 * rawPatch from BaseHPRepository and returns a Pair. The first element is the parsed response, or
 * the raw body for a repeat order. The second is the error, and it is returned only when no data
 * came back. JSON is parsed with the shared GsonHolder.gson, which is created on first use.
 */
package com.elsavo.app.v2.orderlising

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.OrderedItemsPOJO
import com.elsavo.app.v2.beans.OrderedItemsResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPOrderListingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {


    /** The communication (message banner) of the orders page named [page]. */
    suspend fun fetchOrderHistoryMessage(page: String) = getCommunications(page)

    suspend fun getHPPaymentOptions(outletId: String): Pair<HPPaymentOptionsResponse?, Any?> {
        // outletId is sent as a number here, so a non-numeric id makes toInt throw before any
        // request is sent.
        val (data, error) = rawPost(
                NetworkConstants.Endpoints.paymentOptionsUrl,
                hashMapOf("outletId" to outletId.toInt())
        )
        return data?.let {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val paymentOptions = GsonHolder.gson!!.fromJson(data, HPPaymentOptionsPOJO::class.java)
            // Only the wrapper's response field is returned, so a body whose response is null
            // yields Pair(null, null).
            val paymentInstrumentsPair = paymentOptions.response
            Pair(paymentInstrumentsPair, null)
        } ?: kotlin.run { Pair(null, error) }
    }

    suspend fun getOrders(
        outletId: String,
        pageNumber: Int,
        filter: String?,
        pageSize: Int
    ) : Pair<OrderedItemsResponse?, Any?> {
        val (data, error) = rawPost(
            NetworkConstants.Endpoints.ordersUrl,
            outletId.let {
                // Unlike the payment-options call, every value here is sent as a string. For
                // example, outlet "12", page 2, size 10 and no filter give
                // {"outletId":"12","pageNumber":"2","pageSize":"10","filter":""}.
                hashMapOf<String, Any?>("outletId" to it).also { map ->
                    map["pageNumber"] = pageNumber.toString()
                    map["pageSize"] = pageSize.toString()
                    map["filter"] = filter ?: ""
                }
            }
        )
        return data?.let {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val orders = GsonHolder.gson!!.fromJson(data, OrderedItemsPOJO::class.java)
            val orderItem = orders.response
            Pair(orderItem, null)
        } ?: kotlin.run { Pair(null, error) }
    }

    suspend fun repeatOrder(source: String, orderId: Int): Pair<String?, HPError?> {
        // The body of a repeat order is not parsed; it is passed back unchanged as the first
        // element.
        val (data, error) = rawPatch(
            NetworkConstants.Endpoints.repeatOrderUrl,
            body = hashMapOf(
                "orderId" to orderId,
                "Source" to source
            )
        )
        return data?.let {
            Pair(data, null)
        } ?: kotlin.run { Pair(null, error) }
    }
}
