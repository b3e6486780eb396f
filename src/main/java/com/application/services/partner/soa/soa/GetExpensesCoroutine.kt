/*
 * Loads a page of expenses for a payout cycle into soaTransactionsLive. It first posts a loading
 * state that keeps the current rows. On success it stores the message and summary and builds rows
 * with buildListItems. It marks more pages as possible when a full page arrived and advances
 * soaPage by the count received, so 20 rows from page offset 0 make it 20. It then posts success
 * and updates the connection state. On failure it posts an error with no rows.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.data.Resource
import com.application.services.partner.soa.data.TransactionsData
import com.application.services.partner.soa.data.SoaTransaction
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal suspend fun TransactionsVM.getExpensesCoroutine(
    merchantId: String,
    payoutCycleId: String,
    fromDate: String?,
    toDate: String?
) {
    // The previous rows ride along in the loading state, so observers still hold them while the
    // request runs.
    soaTransactionsLive.value = Resource.loading(soaTransactionsLive.value?.data)
    repo.getExpenses(merchantId, payoutCycleId, fromDate ?: "$pageSize", toDate ?: "$soaPage").fold(
        onSuccess = { transactionsData: TransactionsData ->
            errorMessage = transactionsData.message ?: ""
            summary = transactionsData.data?.meta
            val list: List<SoaTransaction>? = transactionsData.data?.listOfTransactions
            isLoading = (list?.size ?: 0) >= pageSize
            soaPage += list?.size ?: 0
            var rows: List<ListItem> = buildListItems(list)

            // Append new transactions to the existing list if the operation type is "loadMore"
            if(loadType == LoadState.LOAD_MORE) {
                // With no earlier rows, only the new page is posted, even for a load-more.
                soaTransactionsLive.value?.data?.let { existingRows: List<ListItem> ->
                    val mergedRows = existingRows.toMutableList()
                    mergedRows.addAll(rows)
                    rows = mergedRows
                }
            }
            soaTransactionsLive.value = Resource.success(rows)
            val isEmpty: Boolean? = soaTransactionsLive.value?.data.isNullOrEmpty()
            updateConnectionState(isNoContentState = isEmpty == true, isFromCache = false)
        },
        onFailure ={ throwable ->
            soaTransactionsLive.value = Resource.error(message = throwable.message, data = null, throwable = throwable)
            updateConnectionState(true, true)
        }
    )
}
