package com.application.services.partner.order.repos

import com.application.services.partner.data.repos.BaseRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Calls run on the IO dispatcher unless another is injected, and errors come back through
 * safeApiCall as a Result.
 */
class OrderInstructionRepo(
    private val api: OrderInstructionAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    suspend fun getData(
        orderInstruction: String?,
        imageFile: okhttp3.RequestBody?
    ): Result<BaseResponse> = safeApiCall {

        // Images are always sent empty in the request body; any image goes only through the
        // imageFile argument.
        val orderActionRequest = OrderInstructionRequest(
            instruction = orderInstruction,
            images = emptyList()
        )
        val newRequestBody = orderActionRequest.asRequestBody

        api.updateOrderInstruction(newRequestBody, imageFile)
    }
}
