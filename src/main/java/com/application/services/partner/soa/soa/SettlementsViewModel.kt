/*
 * Holds the settlements screen state and loads it from the statements repository. loadSettlements
 * launches in the view model scope and pushes loading, then success or error, into
 * settlementsData. The list is built off the main thread by buildListItems. On success it stores
 * the dates, header title and selected statement that other code reads. loadSettlementsLiveData
 * returns a separate LiveData for one settlement file download.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.soa.soa.data.UTRSettlement
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.soa.soa.data.UTRSettlementMeta
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettlementsViewModel(
    private val repo: SOARepository
) : BaseViewModel() {

    /**
     * Only this class writes here; observers see the read-only settlementsData.
     */
    private val settlementsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    val settlementsData: LiveData<Resource<List<ListItem>>> = settlementsLiveData

    /**
     * Set only after a successful load and replaced on each success, so it may be null if the
     * response lacks it.
     */
    var selectedStatement: UTRSettlementMeta? = null
    var headerTitle: String = ""
    var startDate: String = ""
    var endDate: String = ""

    var searchQuery: String? = ""

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** The statements repository, as the settlement download reads it. */
    val repository: SOARepository
        get() = repo

    /**
     * The settlements file of [startDate]..[endDate] ([utr] and [billingReferenceId] narrow it to
     * one payout): its report carries the file url and the dialog to show.
     */
    fun loadSettlementsLiveData(
        startDate: String?,
        endDate: String?,
        utr: String?,
        billingReferenceId: String?,
    ): LiveData<Resource<PayoutReport?>> = liveData {
        // Null arguments become empty strings before the download work runs and emits through this
        // LiveData scope.
        S3UrlDownloadCoroutine(
            this@SettlementsViewModel,
            startDate.orEmpty(),
            endDate.orEmpty(),
            utr.orEmpty(),
            billingReferenceId.orEmpty(),
        ).run(this)
    }

    /**
     * The list is filled inside withContext, so it is complete when returned. A null input list is
     * passed on as null.
     */
    private suspend fun buildListItems(
        listItems: List<*>?,
    ): List<ListItem> {
        val list = arrayListOf<ListItem>()
        withContext(Dispatchers.Default) {
            // Entries that are not UTRSettlement rows count as null and are skipped.
            CurateRvDataSuspend(
                listItems?.map { it as? UTRSettlement },
                this@SettlementsViewModel,
                list
            ).run()
        }
        return list
    }

    fun loadSettlements(startDate: String?, endDate: String?) {
        viewModelScope.launch {
            // The loading state keeps the last data, so a shown list stays while the reload runs.
            settlementsLiveData.value = Resource.loading(settlementsLiveData.value?.data)
            val result = repo.getSettlements(startDate.orEmpty(), endDate.orEmpty())
            result.onSuccess {
                // The dates are stored only on success, so a failed load keeps the previous range.
                this@SettlementsViewModel.startDate = startDate.orEmpty()
                this@SettlementsViewModel.endDate = endDate.orEmpty()
                headerTitle = it.title.orEmpty()
                selectedStatement = it.utrSettlements?.utrSettlementMeta
                val list = it.utrSettlements?.utrSettlementList
                val listItems = buildListItems(list)
                settlementsLiveData.value = Resource.success(listItems)
                // The first flag is true when the built list is empty.
                updateConnectionState(settlementsLiveData.value?.data.isNullOrEmpty(), false)
            }.onFailure {
                // An error drops the previous data and reports the connection state with both
                // flags true.
                settlementsLiveData.value = Resource.error(it.message, null, it)
                updateConnectionState(true, true)
            }
        }
    }

}
