/*
 * Emits loading, then fetches the tax invoice HTML for an order from the OrdersVM repository and
 * emits it as success, or emits the exception message as an error; the view model itself is not
 * changed.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.TaxInvoiceResponse

suspend fun LiveDataScope<Resource<TaxInvoiceResponse>>.GetTaxInvoiceHtmlCoroutine(
    viewModel: OrdersVM, orderId: String
) {
    emit(Resource.loading(null))
    val result = viewModel.repository.getTaxInvoiceHtml(orderId)
    result.getOrNull()?.let { response ->
        emit(Resource.success(response))
    }
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message, null))
    }
}
