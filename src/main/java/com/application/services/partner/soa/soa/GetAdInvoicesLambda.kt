/*
 * Builds a LiveData for the ads invoices. It emits loading and then fetches with type and view
 * "ads_invoice". On success it stores the statement id and meta on the view model and emits the
 * curated rows; on failure it emits an error resource.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.InvoiceRequest

fun InvoicesVM.getAdInvoices() = liveData<Resource<*>> {
    // set loading state
    emit(Resource.loading<Any>())

    // do work
    repo.getInvoices(
        InvoiceRequest(
            type = "ads_invoice",
            view = "ads_invoice"
        )
    ).also { result ->
        if (result.isSuccess) {
            result.getOrThrow().let { invoiceResponse ->
                // save id
                statementId = invoiceResponse.message.orEmpty()
                // Meta is set before curateRvData runs because every invoice row's download button
                // takes its title from meta.
                meta = invoiceResponse.data?.meta
                // save the invoices list
                emit(Resource.success(curateRvData(invoiceResponse)))
            }
        }

        // check for error
        result.exceptionOrNull()?.let { err ->
            emit(Resource.error(err.message, null, err))
        }
    }

}
