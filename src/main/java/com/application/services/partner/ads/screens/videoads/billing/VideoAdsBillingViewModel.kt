/*
 * Drives a video-ads billing screen by turning the billing page response into curated list rows,
 * reading the initial renew, terms and payment-mode choices from those rows, and publishing
 * everything through a single state flow. Row callbacks then change the payment mode, terms
 * acceptance or duration and recompute whether the confirm button is enabled. Submitting an OTP
 * creates the campaign from the billing request that matches the selected payment mode, then
 * routes to a status screen, a payment URL or a dialog depending on the response. One-time events
 * such as the contract link and payment screen go out through LiveEvent fields.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.content.res.Resources
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsSnippetDeserializer
import com.application.services.partner.ads.models.network.ads.AdsApiResponse
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingPageData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.repos.generateLeadsForVideoAds
import com.application.services.partner.ads.view.AdsBillingInfoBottomSheet
import com.application.services.partner.ads.view.AdsCampaignCreationStatusFragment
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewrenderers.PaymentModeRvData
import com.application.services.partner.ads.viewrenderers.PaymentChoiceItem
import com.application.services.partner.ads.viewrenderers.AdsBillingClickListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.viewrenderer.OfferTncData
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.ads.models.snippet.AdDetailsDurationOptionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Implements the row click callbacks of AdsBillingClickListener and relies on the inherited
 * resourceLiveData, fragmentNavigation and selectedPlanId, which are not declared in this class.
 */
class VideoAdsBillingViewModel(
    val adsRepository: AdsRepository,
    private val snippetDeserializer: AdsSnippetDeserializer,
    private val snippetCurator: VideoAdsBillingSnippetCurator,
    private val markdownParser: MarkdownParser,
    initialState: VideoAdsBillingState,
    otpVerificationRepo: GenericOtpVerificationRepo
) : AdsSharedViewModel(adsRepository, otpVerificationRepo), AdsBillingClickListener {
    @JvmField
    var adCampaignId: String? = null
    /**
     * Holds the one screen state; every update copies the current value, so any field not named in
     * a copy keeps its previous value.
     */
    private val _uiStateFlow = MutableStateFlow(initialState)

    /** The screen's state as the billing load writes it. */
    val uiState: MutableStateFlow<VideoAdsBillingState>
        get() = _uiStateFlow

    /** The page's curator, which gives the screen its row renderers. */
    val itemsProvider: VideoAdsBillingSnippetCurator
        get() = snippetCurator
    /**
     * A read-only view of the same flow that uiState exposes as mutable.
     */
    val uiStateFlow: StateFlow<VideoAdsBillingState> = _uiStateFlow.asStateFlow()

    private val _contractUrl: LiveEvent<String> = LiveEvent()
    @JvmField
    val contractUrl = _contractUrl

    private val _dismiss: LiveEvent<Unit> = LiveEvent()
    @JvmField
    val dismiss = _dismiss

    override fun getOtpReference(): String = "7"
    private val _paymentScreen: LiveEvent<String> = LiveEvent()

    @JvmField
    val paymentScreen = _paymentScreen

    var adCampaignName: String? = null
    var isPostpaid: Boolean = false
    @JvmField
    var selectedPaymentModeId: Int? = null
    /**
     * Stays null until a terms row is seen. While it is null, a payment choice change leaves the
     * button's enabled state as it was instead of recomputing it.
     */
    private var tncAccepted: Boolean? = null

    /** Whether the partner accepted the terms (sent with the billing load). */
    val isOptedIn: Boolean?
        get() = tncAccepted

    @JvmField
    var selectedDurationId: Int? = null
    var adCampaigns: List<BillingRequestData>? = null
    var subscriptionId: String? = null
    var campaignTitle: String? = null
    /**
     * The campaign title doubles as the title of the shared action.
     */
    override fun getActionTitle(): String? {
        return campaignTitle
    }

    /**
     * Maps a payment mode id to a pair whose first string becomes the paymentScreen label; an id
     * with no entry gives an empty label. The Boolean is not read here.
     */
    var paymentModeLabels = HashMap<Int, Pair<String, Boolean>>()

    /**
     * The order matters: onTncChanged and the payment-mode preselection run before the state copy,
     * so the isConfirmAllowed result in that copy sees both values. For example, terms checked and
     * an enabled, selected choice with id 3 gives an enabled button. With no such choice, the
     * earlier id, or null, stays in place.
     */
    suspend fun handleBillingResponse(response: AdsApiResponse<AdsBillingPageData>) {
        // Null snippets are deserialized as an empty list, which gives an empty curated list.
        val snippets = snippetDeserializer.deserialize(response.data?.snippets ?: emptyList())
        val curatedList = snippetCurator.curate(snippets)
        val renewSwitch = curatedList.firstOrNull { it is SwitchIconWithTagModel } as? SwitchIconWithTagModel
        if (renewSwitch != null) {
            // Only the first switch row found is used, and its checked state seeds the auto-renew
            // setting.
            updateAutoRenewState(renewSwitch.isChecked)
        }
        val tncData = curatedList.firstOrNull { it is OfferTncData } as? OfferTncData
        if (tncData != null) {
            // Besides setting tncAccepted, this writes state and sends a checkbox analytics event
            // on every load.
            onTncChanged(tncData)
        }
        val paymentModeData = curatedList.firstOrNull { it is PaymentModeRvData } as? PaymentModeRvData
        if (paymentModeData != null) {
            // Preselect the first payment choice that is both selected and enabled
            val selectedChoice = paymentModeData.paymentChoices?.filterNotNull()
                ?.firstOrNull { it.isSelected && it.isEnabled }
            // If no choice is both selected and enabled, the earlier selection is kept instead of
            // being cleared.
            if (selectedChoice != null) {
                selectedPaymentModeId = selectedChoice.choiceId
            }
        }
        _uiStateFlow.value = _uiStateFlow.value.copy(
            dataList = curatedList,
            isLoading = false,
            pageTitle = ListUtils2.nullToEmpty(response.data?.pageTitle),
            paymentScreen = ListUtils2.nullToEmpty(paymentModeLabels[selectedPaymentModeId]?.first),
            isActionButtonEnabled = if (tncAccepted == null) _uiStateFlow.value.isActionButtonEnabled else isConfirmAllowed(),
            buttonInfoHeader = response.data?.buttonInfo?.header?.apply {
                // apply changes the response's header object in place, adding the parsed markdown
                // title and a resolved colour int, and then returns that same object as the
                // state's header.
                formattedTitle = markdownParser.parse(title, 1)
                val colorString = titleColor
                val resources: Resources = AppContextHolder.mContext.resources
                titleColorInt = ColorUtils.parseColor(
                    resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                    colorString
                )
            }
        )
    }

    /**
     * Shows loading on both the state flow and resourceLiveData before the network call; each
     * outcome branch clears the state flow's loading flag.
     */
    private suspend fun createAdCampaign(otpValue: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(isLoading = true)
        resourceLiveData.value = Resource.loading()
        // The matching request is changed in place with plan, OTP, title and name. If adCampaigns
        // is null or no entry matches the selected mode, null goes to the repository.
        val billingRequest = adCampaigns?.firstOrNull { it.paymentModeId == selectedPaymentModeId }
        if (billingRequest != null) {
            billingRequest.planId = selectedPlanId
            billingRequest.otp = otpValue
            billingRequest.campaignTitle = campaignTitle
            billingRequest.campaignName = adCampaignName
        }
        adsRepository.createAdCampaign(billingRequest, isPostpaid)
            .onSuccess { response: CreateAdCampaignResponse ->
                resourceLiveData.value = Resource.success(response.message)
                val nextAction = response.data?.nextAction
                if (nextAction != null) {
                    // Screen types other than these two navigate nowhere, but the dialog below is
                    // still set.
                    when (nextAction.screenType) {
                        "STATUS_SCREEN" -> fragmentNavigation.value =
                            AdsCampaignCreationStatusFragment.newInstance(nextAction.url)
                        "PAYMENT_SCREEN" -> _paymentScreen.postValue(nextAction.url)
                    }
                }
                // Dialog precedence is nextAction.dialogData, then statusDialogData, then
                // fallbackInfo.dialogData, with markdown applied to title, subtitle and message.
                // If all three are null, the OneShotValue wraps null.
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    isLoading = false,
                    dialogData = OneShotValue(
                        (response.data?.nextAction?.dialogData
                            ?: response.data?.nextAction?.statusDialogData
                            ?: response.data?.fallbackInfo?.dialogData)?.let { dialog: DialogData ->
                            dialog.copy(
                                formattedTitle = markdownParser.parse(dialog.title, 1),
                                formattedSubtitle = markdownParser.parse(dialog.subtitle, 1),
                                formattedMessage = markdownParser.parse(dialog.message, 1)
                            )
                        }
                    )
                )
            }
            .onFailure { error ->
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    isLoading = false,
                    errorMessage = OneShotValue(error.message)
                )
                // The error message goes to both the state flow, as a one-shot value, and
                // resourceLiveData.
                resourceLiveData.value = Resource.error(error.message)
            }
        // Sent after success or failure alike, using the page title from the state as it is after
        // the outcome has been written.
        AnalyticsEvent(
            "impression_ads_billing_confirm_tap",
            "subscription_ads_billing_screen",
            PartnerSettings.getDeliveryVersion(),
            _uiStateFlow.value.pageTitle,
            subscriptionId,
            adCampaignId,
            selectedPaymentModeId?.toString(),
            selectedDurationId?.toString(),
            selectedPlanId?.toString()
        )
            .send()
    }

    /**
     * A null mode id counts as 0. For example, with terms accepted and no mode the result is
     * false, and with mode 2 it is true. Null or false terms always give false.
     */
    private fun isConfirmAllowed(): Boolean =
        (tncAccepted == true) && ((selectedPaymentModeId ?: 0) != 0)

    fun onTncChanged(offerTncData: OfferTncData) {
        tncAccepted = offerTncData.getChecked()
        _uiStateFlow.value = _uiStateFlow.value.copy(
            isActionButtonEnabled = isConfirmAllowed(),
        )
        AnalyticsEvent(
            "ad_tnc_checkbox_click",
            "subscription_ads_billing_screen",
            PartnerSettings.getDeliveryVersion(),
            offerTncData.getChecked().toString(),
            _uiStateFlow.value.pageTitle,
            subscriptionId
        )
            .send()
    }

    override fun onItemClicked(data: ListItem?, viewId: Int) {
        if (data is OfferTncData) {
            // Action type 1 toggles the terms and 2 opens the contract link; any other value is
            // ignored.
            when (data.actionType) {
                1 -> onTncChanged(data)
                2 -> {
                    val deeplink = ListUtils2.nullToEmpty(data.getLinkUrl())
                    // A null link URL is sent as an empty string rather than skipped.
                    _contractUrl.value = deeplink
                    AnalyticsEvent(
                        "ad_campaign_contract_tap",
                        "subscription_ads_billing_screen",
                        PartnerSettings.getDeliveryVersion(),
                        _uiStateFlow.value.pageTitle,
                        subscriptionId
                    )
                        .send()
                }
            }
        } else if (data is PaymentChoiceItem) {
            // Selecting a mode does not check whether the choice is enabled; only the initial
            // preselection does.
            selectedPaymentModeId = data.choiceId
            // This updates the payment screen label and, once the terms state is known, the
            // action button's enabled state.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentScreen = ListUtils2.nullToEmpty(paymentModeLabels[selectedPaymentModeId]?.first),
                isActionButtonEnabled = if (tncAccepted == null) _uiStateFlow.value.isActionButtonEnabled else isConfirmAllowed()
            )
            AnalyticsEvent(
                "ad_payment_mode_radio_button",
                "subscription_ads_billing_screen",
                PartnerSettings.getDeliveryVersion(),
                selectedPaymentModeId.toString(),
                _uiStateFlow.value.pageTitle,
                subscriptionId
            )
                .send()
        } else if (data is ButtonData) {
            val extra = data.extraData
            if (extra is AdDetailsDurationOptionItem) {
                // update duration id for selection and generate api call
                selectedDurationId = extra.durationMarkerId
                // Runs in viewModelScope, so it is cancelled when the view model is cleared, and
                // its result is not used here. A null duration id is sent as -1.
                viewModelScope.launch {
                    adsRepository.generateLeadsForVideoAds(selectedDurationId ?: -1)
                }
                AnalyticsEvent(
                    "impression_ads_billing_duration_tap",
                    "subscription_ads_billing_screen",
                    PartnerSettings.getDeliveryVersion(),
                    _uiStateFlow.value.pageTitle,
                    extra.title,
                    subscriptionId
                )
                    .send()
            }

        }
    }

    override fun onAutoRenewToggled(
        buttonView: CompoundButton,
        viewType: Int,
        toggleChecked: Boolean,
        data: ListItem?
    ) {
        // The analytics event fires for any toggle, even when the row is not a switch and the list
        // is left unchanged.
        AnalyticsEvent(
            "ad_campaign_auto_renew_toggle",
            "subscription_ads_billing_screen",
            PartnerSettings.getDeliveryVersion(),
            toggleChecked.toString(),
            _uiStateFlow.value.pageTitle,
            subscriptionId
        )
            .send()
        // Only a switch row updates the list
        if (data is SwitchIconWithTagModel) {
            val currentList = _uiStateFlow.value.dataList
            // Rebuilds the list from the current rows with the row's view type and the new checked
            // state, and the copy below replaces dataList.
            val updatedList = applyRenewFlagToRow(viewType, currentList, toggleChecked)
            _uiStateFlow.value = _uiStateFlow.value.copy(dataList = updatedList)
        }
    }

    /**
     * Has no effect on this screen.
     */
    override fun onSelectionChanged(isChecked: Boolean) {
    }

    override fun onBillingInfoClicked(adsBillingClickableInfo: AdsBillingClickableInfo?) {
        // Only the BOTTOM_SHEET action opens anything; null info or any other action does nothing,
        // and no event is sent.
        if ("BOTTOM_SHEET" == adsBillingClickableInfo?.getAction()) {
            val bottomSheet: AdsBillingInfoBottomSheet = AdsBillingInfoBottomSheet.newInstance(adsBillingClickableInfo)
            fragmentNavigation.value = bottomSheet
            AnalyticsEvent(
                "ad_postpaid_unavailable_know_more_tap",
                "subscription_ads_billing_screen",
                PartnerSettings.getDeliveryVersion(),
                selectedPaymentModeId?.toString(),
                _uiStateFlow.value.pageTitle,
                subscriptionId,
            )
                .send()
        }
    }

    /**
     * Has no effect on this screen.
     */
    override fun onItemChanged(item: ListItem?, key: Int, value: String?) {
    }
    /**
     * Campaign creation runs in viewModelScope, so it stops if the screen's view model is cleared
     * mid-request.
     */
    override fun onOtpSubmitted(value: String) {
        viewModelScope.launch {
            createAdCampaign( otpValue = value,)
        }
    }
}
