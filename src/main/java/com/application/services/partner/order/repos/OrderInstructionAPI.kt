/*
 * Retrofit interface that POSTs a raw body to an endpoint given wholly by the url argument, since
 * @POST has no path.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.OrderInstructionResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface OrderInstructionAPI {
    @POST
    suspend fun getData(
        @Url url: String?,
        @Body body: RequestBody?
    ): Response<OrderInstructionResponse?>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
