/*
 * Loads invoices for one query as a LiveData stream. It emits loading, calls the repository,
 * stores the statement id and summary on the view model, and then emits either the curated list or
 * the error.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.InvoiceRequest
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class InvoicesLoadCoroutine(private val viewModel: InvoicesVM, private val query: String) {

    suspend fun run(liveData: LiveDataScope<Resource<List<ListItem>>>) {
        liveData.emit(Resource.loading(null))
        // The same query string is sent as both the type and the view.
        val response = viewModel.repo.getInvoices(InvoiceRequest(type = query, view = query))
        response.onSuccess {
            // A null message becomes an empty statement id.
            viewModel.statementId = it.message.orEmpty()
            viewModel.summary = it.data?.meta
            liveData.emit(Resource.success(viewModel.curateRvData(it)))
        }.onFailure {
            liveData.emit(Resource.error(it.message, throwable = it))
        }
    }
}
