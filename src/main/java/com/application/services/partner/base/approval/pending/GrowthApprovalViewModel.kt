/*
 * Drives the pending growth-approval screen: its state lives in one MutableStateFlow exposed
 * read-only as state, while dialogs, dialog selections and navigation go out as one-time events.
 * Taps on list items arrive through ItemActionListener and either navigate, emit a dialog for the
 * UI to confirm, or call sendAction directly. sendAction marks loading and posts the chosen
 * approvals with entryPoint as the request type. On success it prunes them from state and emits
 * the response dialog; on failure it stores the error. setEntryPoint should run before any action,
 * since entryPoint is otherwise empty in requests and analytics.
 */
package com.application.services.partner.base.approval.pending

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailFragment
import com.application.services.partner.base.approval.addetail.newInstance
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalActionRequest
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.data.PendingApprovalRequestSelectedModel
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GrowthApprovalViewModel(
    internal val curator: GrowthApprovalCurator,
    private val useCases: GrowthApprovalUseCases,
    internal val repository: GrowthApprovalRepository,
    initialState: GrowthApprovalState,
) : BaseViewModel(),
    ItemActionListener {

    internal val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<GrowthApprovalState> = stateFlow.asStateFlow()

    val buttonsLiveData = MutableLiveData<List<ButtonData>>()
    val buttons = buttonsLiveData

    val dialogEvent = LiveEvent<DialogData>()
    val dialogEvents: LiveEvent<DialogData> get() = dialogEvent

    val dialogSelectionEvent = LiveEvent<Pair<PendingApprovalModel, DialogData>>()
    val dialogSelections: LiveEvent<Pair<PendingApprovalModel, DialogData>> get() = dialogSelectionEvent

    /**
     * Empty until setEntryPoint is called; it becomes the request type in sendAction and an
     * analytics tag.
     */
    internal var entryPoint = ""
    var dialogOptions: List<DialogData>? = null

    fun setEntryPoint(fromSlug: String) {
        this.entryPoint = fromSlug
    }

    fun getEntryPoint() = entryPoint

    /**
     * Launched in viewModelScope, so a refresh in flight is cancelled when the view model is
     * cleared.
     */
    fun refreshApprovals() {
        viewModelScope.launch {
            fetchData()
        }
    }

    fun sendAction(
        actionType: String,
        approvals: List<PendingApprovalModel>,
    ) {
        // isLoading is raised before the request and cleared again in both result branches below.
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }

            // Only the id and resId of each approval are sent; the full models are kept so they
            // can be removed from state on success.
            val selectedApprovals = approvals.map {
                PendingApprovalRequestSelectedModel(
                    id = it.id,
                    resId = it.resId,
                )
            }

            val request = PendingApprovalActionRequest(
                type = entryPoint,
                selectedIds = selectedApprovals,
                action = actionType,
            )

            val result = repository.postPendingApprovalsAction(request)

            // The approvals are pruned by removeApprovals on Dispatchers.Default, and loading is
            // cleared in the same update; update may run its lambda again if state changed
            // meanwhile, which recomputes the removal from the newer state.
            result.onSuccess { response ->
                stateFlow.update { currentState ->
                    withContext(Dispatchers.Default) {
                        removeApprovals(
                            currentState = currentState,
                            approvals = approvals,
                            useCases = useCases,
                        )
                    }.copy(isLoading = false)
                }

                dialogEvent.setValue(response.dialogData)

                // joinToString gives comma-separated tags, so ids a and b become "a, b", unlike
                // the bracketed "[a, b]" form in the pre-action event.
                AnalyticsEvent(
                    eventName = "growth_approval_action_success",
                    tags = arrayOf(
                        "growth_approval_screen",
                        AppPreferences2.resId,
                        selectedApprovals.map { it.id }.joinToString(),
                        selectedApprovals.map { it.resId }.joinToString(),
                        entryPoint,
                        actionType,
                        selectedApprovals.map { it.externalCampaignId }.joinToString(),
                    ),
                ).track()
            }.onFailure {
                // Loading must be cleared here as well, or a failed post would leave isLoading
                // true; the failure's message is wrapped in OneShotValue.
                stateFlow.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = OneShotValue(it.message),
                    )
                }
            }
        }
    }

    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        action: String?,
    ) {
        // Only checkbox clicks on expandable checkbox rows change state; other items or actions
        // are ignored.
        if (item is CheckboxTextExpandableData && action == "checkbox_click") {
            viewModelScope.launch {
                // HandleCheckBoxContinuation computes the next state off the main thread from the
                // state that update hands it, so a retried update recomputes from the latest
                // selection.
                stateFlow.update { currentState ->
                    withContext(Dispatchers.Default) {
                        HandleCheckBoxContinuation(
                            state = currentState,
                            useCases = useCases,
                            checkBoxData = item,
                        ).invoke()
                    }
                }
            }
        }
    }

    override fun onItemClicked(
        item: ListItem?,
        position: Int,
    ) {
        if (item is ButtonData) {
            // Buttons without a PendingApprovalModel in extraData are dropped before any analytics
            // is tracked.
            val model = item.extraData as? PendingApprovalModel ?: return
            val actionType = item.actionType
            var matchedDialog = false

            // ad_details opens the ad detail screen instead of posting an action.
            if (actionType == "ad_details") {
                fragmentNavigationEvents.run {
                    setValue(GrowthApprovalAdDetailFragment.newInstance(model.adDetails))
                }
            } else {
                // A dialog whose actionType matches the button's is emitted with its model for the
                // UI to confirm; for example, a "reject" button with a "reject" dialog shows that
                // dialog, while an "accept" button with no matching dialog posts at once.
                model.dialogs?.let { dialogs ->
                    val matchedOption = dialogs.firstOrNull { it.actionType == actionType }

                    matchedOption?.let {
                        dialogSelectionEvent.setValue(model to it)
                        matchedDialog = true
                    }
                }

                if (!matchedDialog) {
                    // A null actionType is sent as an empty string.
                    sendAction(actionType.orEmpty(), listOf(model))
                }
            }

            // Tracked for every button click that passed the extraData check, whichever branch
            // ran, and before any posted action finishes, since sendAction only launches a
            // coroutine.
            AnalyticsEvent(
                "growth_approval_action",
                arrayOf(
                    "growth_approval_screen",
                    AppPreferences2.resId,
                    item.actionType,
                    mutableListOf<String?>(model.id).toString(),
                    mutableListOf<String?>(model.resId).toString(),
                    getEntryPoint(),
                ),
            ).track()
        } else if (item is CheckboxTextExpandableData) {
            // Tapping the row body opens the detail sheet with the entry point as its source.
            val model = item.extraData as? PendingApprovalModel ?: return
            fragmentNavigationEvents.setValue(openApprovalDetailBottomSheet(model, getEntryPoint()))
        } else if (item is TextData) {
            // Text, title and two-text rows are routed by their type through navigateToAction.
            navigateToAction(item.extraData as? PendingApprovalModel, item.type)
        } else if (item is TitleData) {
            navigateToAction(item.extraData as? PendingApprovalModel, item.type)
        } else if (item is TwoTextHorizontalData) {
            navigateToAction(item.extraData as? PendingApprovalModel, item.type)
        }
    }

    private fun openApprovalDetailBottomSheet(
        model: PendingApprovalModel,
        source: String?,
    ): Fragment {
        // A null source is passed as an empty string.
        return GrowthApprovalDetailBottomSheet.newInstance(
            model,
            source.orEmpty(),
            "growth_approval_screen",
        )
    }

    private fun navigateToAction(
        model: PendingApprovalModel?,
        type: String?,
    ) {
        // Items without a PendingApprovalModel do nothing, and types other than the two below are
        // ignored.
        model ?: return

        when (type) {
            // The clicked type is handed to the bottom sheet as its source.
            "select_offer" ->
                fragmentNavigationEvents.setValue(openApprovalDetailBottomSheet(model, type))

            "select_ad" ->
                fragmentNavigationEvents.setValue(GrowthApprovalAdDetailFragment.newInstance(model.adDetails))
        }
    }
}
