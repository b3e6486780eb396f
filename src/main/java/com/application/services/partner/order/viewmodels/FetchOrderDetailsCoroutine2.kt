/*
 * Loads one order's details through the view model's repository and reports them on the given
 * LiveData scope. It emits a loading value first, waits for the repository call, then emits either
 * a success or an error.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem

class FetchOrderDetailsCoroutine2(
    private val viewModel: OrdersVM,
    private val storeId: String,
    private val customerId: String,
    private val orderId: String,
    private val status: String,
    private val orderStateRemarks: String
) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<OrderItem?>>) {
        liveDataScope.emit(Resource.ResourceFactory.loading(null))

        val result = viewModel.repository.fetchOrderDetails(
            storeId,
            customerId,
            orderId,
            status,
            orderStateRemarks
        )

        if (result.isSuccess) {
            val response = result.getOrNull()

            // A missing response or order still yields a success, carrying null as its data.
            val order = response?.order
            liveDataScope.emit(Resource.ResourceFactory.success(order))
        }

        if (result.isFailure) {
            // The error carries only the exception's message, which may itself be null, and never
            // any order data.
            val ex = result.exceptionOrNull()
            liveDataScope.emit(
                Resource.ResourceFactory.error(
                    ex?.message,
                    data = null
                )
            )
        }
    }
}
