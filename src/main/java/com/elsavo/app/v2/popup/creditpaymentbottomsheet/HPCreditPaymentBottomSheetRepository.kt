/*
 * Posts the chosen amount to the credit payment endpoint and returns either the parsed payment
 * response or an error as a pair. A successful body is read into CreditPaymentResponsePOJO. A
 * failed status has its error body parsed as HPError, falling back to an empty HPError, and is
 * stamped with the mapped code, URL and HTTP code. Thrown exceptions go through
 * NetworkErrorMapper. All three paths produce one HPResponse, which is passed to handleError
 * before the pair is built.
 */
package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPaymentResponse
import com.elsavo.app.v2.beans.CreditPaymentResponsePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.toMap
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPCreditPaymentBottomSheetRepository(coroutineScope: CoroutineScope) :
    BaseHPRepository(coroutineScope) {
    suspend fun makeCreditPayment(amount: Double): Pair<CreditPaymentResponse?, HPError?> {
        val url = NetworkConstants.Endpoints.creditPaymentUrl
        // The request body holds the single key "Amount" with the double as given, for example
        // 250.0.
        val requestBody = HashMap<String, Any>().apply {
            put("Amount", amount)
        }
        val response: HPResponse<Any?> = try {
            val response = ApiServiceFactory.apiService.post(
                url,
                HashMap(),
                requestBody,
                HashMap()
            )
            if (response.isSuccessful) {
                // The shared Gson in GsonHolder is created on first use and stored back, so later
                // parses reuse the same instance.
                val gson = GsonHolder.gson ?: (Gson().also { GsonHolder.gson = it })
                // The body is turned back into JSON text so it can be read into the typed POJO on
                // the next step.
                val jsonResponse = gson.toJson(response.body())
                // A body that fails to parse is rethrown, so the outer catch maps it into an error.
                val data = try {
                    (GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }).fromJson(
                        jsonResponse,
                        CreditPaymentResponsePOJO::class.java
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    throw exception
                }
                HPResponse(data, null, response.headers().toMap())
            } else {
                val errorResponse = response.errorBody()?.string()?.let {
                    // runCatching turns an unparsable error body into null instead of throwing, so
                    // the empty HPError fallback below applies.
                    runCatching {
                        (GsonHolder.gson ?: Gson().also { GsonHolder.gson = it })
                            .fromJson(it, HPError::class.java) as HPError?
                    }.getOrNull()
                }
                val hpError = errorResponse ?: HPError()
                // These three fields overwrite anything the server's error body supplied; a 404
                // reply, for example, gets errorCodeInt 404 and the code mapped from 404.
                hpError.errorCode = NetworkErrorMapper.errorCodeFor(response.code())
                hpError.requestType = url
                hpError.errorCodeInt = response.code()
                HPResponse(null, hpError, response.headers().toMap())
            }
        } catch (exception: Exception) {
            val hpError = NetworkErrorMapper.errorFromException(url, exception)
            // The exception path carries no headers.
            HPResponse(null, hpError, null)
        }
        val error = response.error
        // handleError is called for every outcome, including success, where the error may be null.
        NetworkErrorMapper.handleError(error, url)
        // On success the pair holds the data's response; otherwise it holds the error.
        return if (response.isSuccess) {
            // The data was stored as Any?, so it is cast back; a null here yields a pair with both
            // elements null.
            val data = response.data as CreditPaymentResponsePOJO?
            Pair(
                data?.response,
                null
            )
        } else {
            Pair(
                null,
                error
            )
        }
    }

}
