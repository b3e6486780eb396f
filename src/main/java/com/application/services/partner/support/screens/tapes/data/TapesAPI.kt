/*
 * Declares two Retrofit POST endpoints under merchant-app/tapes that both take a TapeCartRequest
 * body: one fetches the cart and the other places the order. Each returns a Response wrapper, so
 * callers can check the HTTP status themselves.
 */
package com.application.services.partner.support.screens.tapes.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.support.model.requests.TapeCartRequest
import com.application.services.partner.support.model.responses.CartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TapesAPI {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    @POST("merchant-app/tapes/cart")
    suspend fun getTapesCart(@Body request: TapeCartRequest): Response<CartResponse>

    @POST("merchant-app/tapes/order")
    suspend fun placeTapesOrder(@Body request: TapeCartRequest): Response<BaseResponse>

}
