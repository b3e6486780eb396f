/*
 * Fetches UTR expenses for a date range in one call and publishes them into soaTransactionsLive.
 * Unlike the transactions request it has no paging, so a success always replaces the list.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.data.Resource

class GetUtrExpensesContinuation(
    private val viewModel: TransactionsVM,
    private val partnerId: String,
    private val fromDate: String,
    private val toDate: String,
    private val transactionType: String,
) {
    suspend fun invokeSuspend() {
        val vm = viewModel
        val liveResource = vm.soaTransactionsLive
        liveResource.value = Resource.loading(liveResource.value?.data)
        vm.repository.getUTRExpenses(partnerId, fromDate, toDate, transactionType)
            .onSuccess { response ->
                vm.errorMessage = response.message.orEmpty()
                vm.summary = response.data?.meta
                val items = TransactionsVM.buildListItems(vm, response.data?.listOfTransactions)
                // Success replaces the whole list with the new rows; there is no append path here.
                vm.soaTransactionsLive.value = Resource.success(items)
                val isEmpty = vm.soaTransactionsLive.value?.data.isNullOrEmpty()
                vm.updateConnectionState(isEmpty, false)
            }
            .onFailure { e ->
                vm.soaTransactionsLive.value = Resource.error(e.message, null)
                vm.updateConnectionState(true, true)
            }
    }
}
