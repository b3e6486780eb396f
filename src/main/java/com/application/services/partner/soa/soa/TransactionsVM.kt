/*
 * Holds the state of a transactions screen with two lists, payout (UTR) orders and statement (SOA)
 * entries, each published as Resource LiveData. The two loaders restart paging unless loadType is
 * LOAD_MORE, then launch their work in viewModelScope and keep the Job. getUTRTransactions asks
 * the repository for orders, posts loading with the old data, then success or error, and reports
 * emptiness to updateConnectionState. The companion forwards static-style calls to an instance.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.data.TransactionsMetaData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionsVM(val repo: SOARepository) : BaseViewModel() {

    /**
     * Each loader resets its own counter to 0 unless loadType is LOAD_MORE.
     */
    internal var utrPage = 0
    internal var soaPage = 0
    var isLoading = false
    /**
     * Each loader stores the Job of its latest launch here, replacing the earlier reference.
     */
    var utrJob: Job? = null
    var soaJob: Job? = null
    var summary: TransactionsMetaData? = null
    val pageSize = 10
    var loadType = LoadState.NORMAL
    val utrTransactionsLive = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * This is the same object as utrTransactionsLive, not a copy, so a value posted to one is seen
     * by observers of both.
     */
    val utrTransactions = utrTransactionsLive
    val soaTransactionsLive = MutableLiveData<Resource<List<ListItem>>>()
    val soaTransactions = soaTransactionsLive
    var hasMore : Boolean? = false

    var utrNumber = ""
    var errorMessage = ""
    var fromDate = ""
    var toDate = ""
    var searchText = ""
    var sortOrder = ""

    // Builds the list items off the main thread
    suspend fun buildListItems(transactions: List<ListItem>?): ArrayList<ListItem> {
        // The items are copied into a new list on the Default dispatcher. A null input gives an
        // empty list, and a list of 3 items gives a new list holding the same 3.
        val listItems = ArrayList<ListItem>()
        withContext(Dispatchers.Default) {
            transactions?.let { listItems.addAll(it) }
        }
        return listItems
    }

    fun loadUtrTransactions(fromDate: String, toDate: String) {
        // Only LOAD_MORE keeps the current page; NORMAL or any other state starts again from page
        // 0.
        if (loadType != LoadState.LOAD_MORE) {
            utrPage = 0
        }

        utrJob = viewModelScope.launch {
            getTransactionsContinuation(fromDate, toDate, null, null, null)
        }
    }

    fun loadSoaTransactions(fromDate: String, toDate: String) {
        // Same rule as the UTR loader: anything but LOAD_MORE resets the SOA page to 0.
        if (loadType != LoadState.LOAD_MORE) {
            soaPage = 0
        }

        soaJob = viewModelScope.launch {
            getExpensesCoroutine(
                fromDate, toDate, null, null
            )
        }
    }

    fun getUTRTransactions(
        partnerId: String,
        merchantId: String,
        fromDate: String,
        toDate: String,
    ) {
        viewModelScope.launch {
            // The loading state carries the previous list so the screen can keep showing it while
            // the request runs.
            utrTransactionsLive.value = Resource.loading(utrTransactionsLive.value?.data)
            repo.getUTROrders(
                partnerId,
                merchantId,
                fromDate,
                toDate
            ).onSuccess {
                // The response message is kept even on success, or set to empty when it is absent.
                errorMessage = it.message ?: ""
                summary = it.data?.meta
                val listItems = buildListItems(it.data?.listOfTransactions)
                utrTransactionsLive.value = Resource.success(listItems)
                // Emptiness is read back from the value just posted, so a null or empty
                // transaction list counts as empty.
                val isEmpty = utrTransactionsLive.value?.data.isNullOrEmpty()
                updateConnectionState(isEmpty, false)
            }.onFailure {
                // On failure the list data is dropped, and updateConnectionState gets true for
                // both arguments.
                utrTransactionsLive.value = Resource.error(it.message)
                updateConnectionState(true, true)
            }
        }
    }

    /** The statements repository, as the page loaders read it. */
    val repository: SOARepository
        get() = repo

    /**
     * One payout's orders ([utrId]) from [fromDate] to [toDate], narrowed by [searchText]; the
     * screen's form of [getUTRTransactions] (a missing id or search is sent empty).
     */
    @JvmName("getUTRTransactionsForPayout")
    fun getUTRTransactions(fromDate: String, toDate: String, utrId: String?, searchText: String?) =
        getUTRTransactions(fromDate, toDate, utrId.orEmpty(), searchText.orEmpty())

    /** One payout's expenses ([utrNumber]) from [fromDate] to [toDate], narrowed by [searchText]. */
    suspend fun getUtrExpenses(fromDate: String, toDate: String, utrNumber: String?, searchText: String?) =
        GetUtrExpensesContinuation(this, fromDate, toDate, utrNumber.orEmpty(), searchText.orEmpty()).invokeSuspend()

    /**
     * These calls forward to the given instance's methods, so static-style and instance calls
     * behave the same.
     */
    companion object {
        /** [buildListItems] of [viewModel], as the page loaders call it. */
        suspend fun buildListItems(viewModel: TransactionsVM, transactions: List<ListItem>?): ArrayList<ListItem> =
            viewModel.buildListItems(transactions)

        /** The call forms TransactionsVM.loadUtrTransactions(viewModel, from, to) of the screen. */
        fun loadUtrTransactions(viewModel: TransactionsVM, fromDate: String, toDate: String) =
            viewModel.loadUtrTransactions(fromDate, toDate)

        fun loadSoaTransactions(viewModel: TransactionsVM, fromDate: String, toDate: String) =
            viewModel.loadSoaTransactions(fromDate, toDate)
    }
}
