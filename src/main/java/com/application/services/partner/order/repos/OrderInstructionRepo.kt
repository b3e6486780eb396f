package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.OrderInstructionResponse
import com.application.services.partner.data.repos.BaseRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Loads the order instructions sheet (snippets, header, footer states) from the url of the
 * sheet's API call action.
 */
class OrderInstructionRepo(
    private val api: OrderInstructionAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * POSTs [body] to [url]. A response without a body is a failure (safeApiCall), so the API's
     * nullable body type is narrowed here.
     */
    suspend fun getOrderInstructions(
        url: String,
        body: RequestBody?
    ): Result<OrderInstructionResponse> = safeApiCall<OrderInstructionResponse> {
        @Suppress("UNCHECKED_CAST")
        (api.getData(url, body) as Response<OrderInstructionResponse>)
    }
}
