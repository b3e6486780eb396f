/*
 * Runs one page request for the transactions list and publishes the result into
 * utrTransactionsLive. It posts a loading state, calls the repository, then on success updates the
 * view model's summary, paging fields and list, or on failure posts an error. Either way it ends
 * by telling the view model the connection state.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.LoadState

class GetTransactionsContinuation(
    private val viewModel: TransactionsVM,
    private val partnerId: String,
    private val period: String,
    private val fromDate: String?,
    private val toDate: String?,
    private val transactionType: String,
) {
    suspend fun invokeSuspend() {
        val vm = viewModel
        val liveResource = vm.utrTransactionsLive
        // The loading state keeps the rows already shown, so the list can stay on screen while the
        // request runs.
        liveResource.value = Resource.loading(liveResource.value?.data)
        // A null fromDate is sent as the page size and a null toDate as the running utrPage
        // offset.
        vm.repository.getTransactions(partnerId, period, fromDate ?: vm.pageSize.toString(), toDate ?: vm.utrPage.toString(), transactionType)
            .onSuccess { response ->
                vm.errorMessage = response.message.orEmpty()
                vm.summary = response.data?.meta
                val list = response.data?.listOfTransactions
                val count = list?.size ?: 0
                // This flags whether a further page may exist: with pageSize 20, a full page of 20
                // sets it true and a page of 12 sets it false.
                vm.isLoading = count >= vm.pageSize
                vm.utrPage += count
                val items = TransactionsVM.buildListItems(vm, list)
                // LOAD_MORE appends the new rows to the current list. If there is no current list,
                // or for any other load type, the new rows replace it.
                val result = if (vm.loadType == LoadState.LOAD_MORE) {
                    liveResource.value?.data?.toMutableList()
                        ?.apply { addAll(items) } ?: items
                } else items
                liveResource.value = Resource.success(result)
                val isEmpty = liveResource.value?.data.isNullOrEmpty()
                vm.updateConnectionState(isEmpty, false)
            }
            .onFailure { e ->
                liveResource.value = Resource.error(e.message, null, e)
                // A failure reports both flags as true and posts an error with no data.
                vm.updateConnectionState(true, true)
            }
    }
}
