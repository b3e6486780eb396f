/*
 * Fetches a payment token for the payment kit with one synchronous request to the token endpoint.
 * The response body is turned back into JSON and then read as a PaymentTokenResponse, whose nested
 * token is returned. Any failed response, parse error or missing field gives null.
 */
package com.elsavo.payments.utils

import com.google.gson.Gson
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.elsavo.payments.models.PaymentTokenResponse
import payments.zomato.paymentkit.common.TokenFetcher

class PaymentTokenFetcher(val paymentType: String? = null) : TokenFetcher() {
    /**
     * Runs the request on the calling thread and blocks until it completes.
     */
    override fun doInBackground(): String? {
        val call = (ApiServiceFactory.apiService
            .getCallable(
                NetworkConstants.Endpoints.paymentTokenUrl,
                HashMap<String, Any>().apply {
                    // The ordertype parameter is sent only when paymentType is set: "abc" gives
                    // {ordertype=abc}, and null gives an empty map.
                    paymentType?.let { this["ordertype"] = it }
                },
            ))
        val resp = call.execute()
        if (resp.isSuccessful) {
            // Reuses the shared Gson held in GsonHolder, or creates one and stores it there for
            // later callers.
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            // The body is serialized to JSON so it can be parsed again into the typed token model.
            val json = gson.toJson(resp.body())
            try {
                return gson.fromJson(json, PaymentTokenResponse::class.java)
                    ?.response?.token
            } catch (e: Exception) {
                // An unparseable response yields no token
            }
        }
        // Reached when the response was not successful or parsing threw.
        return null
    }
}
