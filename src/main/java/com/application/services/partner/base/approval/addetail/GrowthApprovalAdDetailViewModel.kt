/*
 * Runs the ad approval detail screen: each action the user picks is sent to the repository, and
 * the result becomes loading or error state, or a one-shot event for the view. onActionClicked
 * routes actions. An "ad_accept" on an OTP-enabled ad is held in pendingActionId while the view
 * asks for confirmation; onOtpSubmitted then sends it with the code. sendAction records whether
 * the action counts as an accept, and emitSelectedIds later reads that flag to choose which ids to
 * publish. Requests are built from adDetailsModel and requestId, which callers assign; while they
 * are null, the request carries nulls.
 */
package com.application.services.partner.base.approval.addetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.addetail.infobottomsheet.GrowthApprovalAdDetailInfoBottomSheet
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.data.PendingApprovalActionRequest
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsInfoModel
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrowthApprovalAdDetailViewModel(val curator: MarkdownParserHolder,
                                      val markdownParser: MarkdownParser,
                                      val repository: GrowthApprovalRepository,
                                      initialState: GrowthApprovalAdDetailState,
                                      otpRepo: GenericOtpVerificationRepo) : OtpViewModel(otpRepo), ItemActionListener{
    /**
     * Its campaignMetaDataList supplies the campaigns sent with each action, the analytics values
     * and the ids published to the view; while null, id events carry null.
     */
    var adDetailsModel: PendingApprovalAdDetailsModel? = null
    /**
     * Set only when an accept must wait for OTP, and read back by onOtpSubmitted.
     */
    var pendingActionId: String? = null
    /**
     * True for every action except "ad_reject", null included; because it starts false, an
     * emitSelectedIds call before any sendAction publishes an empty list.
     */
    var isAcceptAction: Boolean = false

    internal val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<GrowthApprovalAdDetailState> = stateFlow.asStateFlow()

    /**
     * Sent in every action request and also given to the OTP flow as its action title.
     */
    var requestId: String? = null

    val messages = MutableLiveData<Resource<String>>()
    override fun getOtpReference(): String {
        return "7"
    }

    override fun getExtraParams(): HashMap<String, Any> {
        return HashMap()
    }

    override fun getActionTitle(): String? {
        return requestId
    }

    /**
     * Returns this same LiveData rather than starting a request.
     */
    override fun requestOtp(): LiveData<Resource<String>> = messages

    /**
     * Sends the held action with the entered code as its extra; with nothing held, a null action
     * is sent, and a null action still counts as an accept.
     */
    override fun onOtpSubmitted(otp: String) {
        sendAction(pendingActionId, otp)
    }

    /**
     * "ad_refresh" republishes ids based on the last sent action, and "ad_accept_pay" hands the
     * campaign ids to the view without calling the repository. Any other value, null included, is
     * sent with an empty extra.
     */
    fun onActionClicked(action: String?) {
        when (action) {
            "ad_accept" -> {
                // Accepting needs OTP confirmation first when the ad requires it
                if (adDetailsModel?.isOtpEnabled == true){
                    pendingActionId = action
                    acceptConfirmEvent.value = Unit
                }
                else{
                    sendAction(action, "")
                }
            }

            "ad_refresh" -> {
                emitSelectedIds()
            }

            "ad_accept_pay" -> selectedIdsEvent.value = adDetailsModel?.campaignMetaDataList?.mapNotNull { it.externalCampaignId }

            else -> {
                sendAction(action, "")
            }
        }
    }

    /**
     * Loading is set before the coroutine starts and cleared on both outcomes. On success, a
     * returned dialog is flagged for ad refresh and shown; with no dialog, ids are emitted at
     * once. Analytics fire only on success.
     */
    fun sendAction(action: String?, extra: String?){
        isAcceptAction = action != "ad_reject"

        stateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The trailing "7" is the same reference that getOtpReference returns.
            val model = PendingApprovalActionRequest("ads", adDetailsModel?.campaignMetaDataList, action, extra, requestId, "7")
            val response = repository.postPendingApprovalsAction(model)
            response.onSuccess {
                stateFlow.update { it.copy(isLoading = false) }
                val dialogData = it.dialogData
                if (dialogData != null){
                    dialogData.markAdRefresh()
                    this@GrowthApprovalAdDetailViewModel.dialogDataEvents.setValue(dialogData)
                } else {
                    emitSelectedIds()
                }
                AnalyticsEvent(
                    "growth_approval_action_success",
                    arrayOf(
                        "growth_approval_ad_detail_screen",
                        PartnerSettings.resId,
                        adDetailsModel?.campaignMetaDataList?.map { it.id }?.joinToString(),
                        adDetailsModel?.campaignMetaDataList?.map { it.resId }?.joinToString(),
                        "ads",
                        action,
                        adDetailsModel?.campaignMetaDataList?.map { it.externalCampaignId }?.joinToString(),
                    )
                ).send()
            }
            // A null error message becomes an empty string, and OneShotValue lets the view show it
            // once.
            response.onFailure { error ->
                stateFlow.update { it.copy(isLoading = false, errorMessage = OneShotValue(error.message.orEmpty())) }
            }
        }
    }

    /**
     * For an accept over campaigns whose external ids are "a", null and "b", this emits ["a",
     * "b"]; after a reject it emits [].
     */
    fun emitSelectedIds() {
        // A rejection refreshes with no ids
        refreshIdsEvent.value = if (isAcceptAction) {
            adDetailsModel?.campaignMetaDataList?.mapNotNull { it.externalCampaignId }
        } else {
            emptyList()
        }
    }

    private val acceptConfirmEvent = LiveEvent<Unit>()
    /**
     * Exposes the same mutable object, not a read-only view.
     */
    val acceptConfirmEventView = acceptConfirmEvent

    private val selectedIdsEvent = LiveEvent<List<String>>()
    val selectedIdsEventView  = selectedIdsEvent

    private val refreshIdsEvent = LiveEvent<List<String>>()
    val refreshIdsEventView  = refreshIdsEvent

    /**
     * Only a ButtonData with action type "kvp_info" whose extra is a
     * PendingApprovalAdDetailsInfoModel opens the info sheet; every other click is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ButtonData) {
            when (item.actionType) {
                "kvp_info" -> {
                    val extra = item.extraData as? PendingApprovalAdDetailsInfoModel
                    if (extra != null) {
                        val bottomSheet = GrowthApprovalAdDetailInfoBottomSheet()
                        bottomSheet.arguments = Bundle().apply {
                            putParcelable("arg_info_data", extra)
                        }
                        fragmentNavigationEvents.setValue(bottomSheet)
                    }
                }
            }
        }
    }

    /**
     * Opens the same info sheet as onItemClicked, reached through a TextData change keyed
     * "kvp_info".
     */
    override fun onItemChanged(item: ListItem?, position: Int, key: String?) {
        if (item is TextData && key == "kvp_info"){
            val extra = item.extraData as? PendingApprovalAdDetailsInfoModel
            if (extra != null) {
                val bottomSheet = GrowthApprovalAdDetailInfoBottomSheet()
                bottomSheet.arguments = Bundle().apply {
                    putParcelable("arg_info_data", extra)
                }
                fragmentNavigationEvents.setValue(bottomSheet)
            }
        }
    }
}
