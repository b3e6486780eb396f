/*
 * Holds the approval tracking screen state and loads it from the repository by tracking id and
 * selected filter action. getData cancels any earlier load, clears the list and shows loading. On
 * success it curates the main and filter lists off the main thread. On failure it records a
 * one-shot error. Both outcomes are written through a compare-and-set retry loop. As the list's
 * ItemActionListener, a button click applies a filter selection, stores its action type and
 * reloads, and a tracking item click opens a detail bottom sheet.
 */
package com.application.services.partner.base.approval.tracking

import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.GrowthApprovalTrackingResponse
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrowthApprovalTrackingViewModel(
    private val curator: GrowthApprovalCurator,
    private val useCases: GrowthApprovalTrackingUseCases,
    private val repository: GrowthApprovalRepository,
    initialState: GrowthApprovalTrackingState
) : BaseViewModel(), ItemActionListener {

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<GrowthApprovalTrackingState> = _state.asStateFlow()

    /**
     * Sent with every request, so callers set it before calling getData. It stays empty until
     * then.
     */
    var trackingId: String = ""
    /**
     * Empty until a filter button is clicked. After that, every later fetch sends it.
     */
    private var selectedAction: String = ""

    private var fetchJob: Job? = null

    fun getData() {

        // Cancelling first keeps only the newest load alive, so a slower older response cannot
        // overwrite a newer one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            updateConnectionState(isNoContentState = false, isFromCache = false)

            // Clearing uiList here also means a failed load leaves an empty list, since the
            // failure branch does not touch uiList.
            _state.update { it.copy(uiList = emptyList(), isLoading = true) }

            repository.getGrowthApprovalTrackingData(trackingId, selectedAction)
                .onSuccess { response ->

                    val data = response.data as GrowthApprovalTrackingResponse?

                    // Curate again if the state changed while curating
                    while (true) {
                        // Snapshot for compare-and-set. If a filter click changes the state during
                        // curation, compareAndSet fails and the loop runs again on the fresher
                        // state. It recomputes the same lists from data but keeps the newer
                        // fields, such as the filter selection.
                        val current = _state.value

                        val main = withContext(Dispatchers.Default) {
                            curator.curateMainList(data)
                        }

                        val filters = withContext(Dispatchers.Default) {
                            curator.curateFilterList(data)
                        }

                        val newState = current.copy(
                            isLoading = false,
                            uiList = main,
                            filterList = filters ?: emptyList(),
                            pageTitle = data?.pageTitle
                        )

                        if (_state.compareAndSet(current, newState)) break
                    }

                    // No-content is true when the tracking list is null or has zero entries. For
                    // example, an empty list shows the empty state even though the call succeeded.
                    updateConnectionState(data?.growthApprovalTrackingList.isNullOrEmpty(), false)
                }
                .onFailure { e ->

                    while (true) {
                        val current = _state.value
                        // Only isLoading and errorMessage change. OneShotValue wraps the message,
                        // which may itself be null.
                        val newState = current.copy(
                            isLoading = false,
                            errorMessage = OneShotValue(e.message)
                        )

                        if (_state.compareAndSet(current, newState)) break
                    }

                    updateConnectionState(isNoContentState = true, isFromCache = true)
                }
        }
    }

    /**
     * Only ButtonData and GrowthApprovalTrackingData are handled. A null item or any other type is
     * ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {

        when (item) {

            is ButtonData -> {
                viewModelScope.launch {
                    while (true) {
                        val current = _state.value

                        // The new filter state is computed on the Default dispatcher from the
                        // snapshot. It is committed only if the state has not changed meanwhile,
                        // and otherwise it is recomputed.
                        val newState = withContext(Dispatchers.Default) {
                            current.applyFilterSelection(
                                useCases,
                                item
                            )
                        }

                        if (_state.compareAndSet(current, newState)) break
                    }
                    // Set only after the filter state is committed, so the following getData sends
                    // the newly chosen action.
                    selectedAction = ListUtils2.nullToEmpty(item.actionType)

                    getData()
                }
            }

            is GrowthApprovalTrackingData -> {
                // A safe cast, so an item whose extraData is not a PendingApprovalModel produces
                // no navigation.
                val pendingApprovalModel = (item.extraData as? PendingApprovalModel)
                pendingApprovalModel?.let {
                    fragmentNavigationEvents.setValue(
                        GrowthApprovalDetailBottomSheet.newInstance(
                            it,
                            trackingId,
                            "growth_approval_tracking_screen"
                        )
                    )
                }
            }
        }
    }

    /**
     * Value changes from list items are deliberately ignored on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}
}
