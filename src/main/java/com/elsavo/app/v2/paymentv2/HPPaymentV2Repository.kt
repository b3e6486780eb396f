/*
 * Sends a PUT that updates payment details for a set of orders and wraps the result in an
 * HPResponse. updateOrderPaymentDetail builds the body from its nullable arguments and calls the
 * shared API service. It then takes one of three paths: typed data on a successful status, an
 * HPError read from the error body on any other status, or a mapped error when anything throws.
 * The error from each path is passed to NetworkErrorMapper.logError before returning.
 */
package com.elsavo.app.v2.paymentv2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPPaymentV2Repository(coroutineScope: CoroutineScope) :
    BaseHPRepository(coroutineScope) {

    suspend fun updateOrderPaymentDetail(
        orderIds: ArrayList<Int>?,
        paymentMethodIdStr: String?,
        paymentMethodType: String?,
        flagKey: String?,
        flagValue: Boolean?
    ): HPResponse<UpdateOrderPaymentResponse?> {

        var hpResponse: HPResponse<UpdateOrderPaymentResponse?>
        val requestType = NetworkConstants.Endpoints.UPDATE_ORDER_PAYMENT_DETAIL
        val body: MutableMap<String, Any?> = HashMap();
        // A null list is sent as an empty list, so the OrderIds key is always present.
        body["OrderIds"] = orderIds ?: listOf<Int>()

        // The caller names this extra field, and a null value is sent as false. For example,
        // flagKey "X" with flagValue null gives "X": false. Because it is written between the
        // other keys, a flagKey of "OrderIds" would replace the order list, while
        // "PaymentMethodType" would itself be overwritten below.
        if (flagKey != null)
            body[flagKey] = flagValue ?: false

        body["PaymentMethodIdStr"] = paymentMethodIdStr ?: ""
        body["PaymentMethodType"] = paymentMethodType ?: ""

        // No query parameters or request headers are sent. Both maps stay empty and only fill the
        // put signature.
        val params:HashMap<String,Any?> = HashMap()

        val headers:HashMap<String,String> = HashMap()

        hpResponse = try {
            val response = ApiServiceFactory.getApiService().put(
                requestType,
                params,
                body,
                headers
            )
            if (response.isSuccessful) {
                var data: UpdateOrderPaymentResponse? = null
                val gson: Gson = GsonHolder.gson
                val jsonData = gson.toJson(response.body())
                try {
                    // The body is converted to JSON and parsed back to get a typed response. A
                    // parse failure is printed and rethrown, so the outer catch maps it into an error.
                    data = gson.fromJson(jsonData, object : TypeToken<UpdateOrderPaymentResponse?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                HPResponse(data, headers = response.headers().headersToMap())
            } else {
                val errorBodyStr = response.errorBody()?.string()
                // An empty, missing or non-JSON error body falls back to a blank HPError. The status
                // code and request type are always written over whatever the server sent.
                val error = errorBodyStr?.let { runCatching { GsonHolder.gson.fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                // errorCode holds the mapped code and errorCodeInt holds the raw status, so a 404
                // keeps 404 in errorCodeInt.
                error.errorCode = NetworkErrorMapper.getErrorCode(response.code())
                error.requestType = requestType
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = response.headers().headersToMap())
            }
        } catch (ex: Exception) {
            // Network failures reach this catch, and so does the rethrown parse failure from the
            // success branch. These results carry no response headers.
            HPResponse(error = NetworkErrorMapper.errorFor(requestType, ex))
        }

        NetworkErrorMapper.logError(hpResponse.error, requestType)
        return hpResponse
    }
}
