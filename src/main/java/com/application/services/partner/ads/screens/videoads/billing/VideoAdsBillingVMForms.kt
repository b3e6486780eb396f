package com.application.services.partner.ads.screens.videoads.billing

import androidx.fragment.app.Fragment
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfoHeader
import com.application.services.partner.ads.view.AdsCampaignCreationStatusFragment
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.viewrenderer.OfferTncData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The shared view model, state and row members under the names the video ads billing screen uses.
 */

/** Records the auto renew choice of the page's renew switch on the billing request. */
internal fun AdsSharedViewModel.updateAutoRenewState(isChecked: Boolean) = AdsSharedViewModel.refreshAll(this, isChecked)

/**
 * The result of the campaign creation (loading, the server's message, the error), posted to the
 * flow's message stream, which the OTP sheet of this screen observes (its requestOtp result).
 */
internal val AdsSharedViewModel.resourceLiveData: LiveEvent<Resource<String?>>
    get() = mutableMessage

/** The screens the view model asks its fragment to show (its navigation events). */
internal val BaseViewModel.fragmentNavigation: SingleLiveEvent<Fragment?>
    get() = fragmentNavigationEvents

/** The plan the partner chose on the budget screen (its subscription type code, kept as adCampaignId). */
internal val VideoAdsBillingViewModel.selectedPlanId: Int?
    get() = adCampaignId?.toIntOrNull()

/**
 * The state with the billing screen's other names for its parts: [paymentScreen] is the action
 * button's text (the chosen payment mode's label), [buttonInfoHeader] the header above the button,
 * [dialogData] the one-shot dialog, [errorMessage] (or [toast]) the one-shot toast (either may hold
 * nothing; the collector skips an empty one).
 */
@Suppress("UNCHECKED_CAST")
internal fun VideoAdsBillingState.copy(
    dataList: List<ListItem> = this.dataList,
    isLoading: Boolean = this.isLoading,
    pageTitle: String = this.pageTitle,
    isActionButtonEnabled: Boolean = this.isActionButtonEnabled,
    paymentScreen: String = this.actionButtonText,
    buttonInfoHeader: AdsButtonInfoHeader? = this.actionHeader,
    dialogData: OneShotValue<DialogData?>? = this.dialogEvent,
    toast: OneShotValue<String?>? = this.toast,
    errorMessage: OneShotValue<String?>? = toast,
): VideoAdsBillingState = VideoAdsBillingState(
    dataList = dataList,
    isLoading = isLoading,
    toast = errorMessage as OneShotValue<String>?,
    pageTitle = pageTitle,
    isActionButtonEnabled = isActionButtonEnabled,
    actionButtonText = paymentScreen,
    dialogEvent = dialogData as OneShotValue<DialogData>?,
    actionHeader = buttonInfoHeader,
)

/** The dialog's second line (its subtitle). */
internal val DialogData.subtitle: String?
    get() = subTitle

/** The dialog's third line (its message). */
internal val DialogData.message: String?
    get() = subTitle2

/** The dialog with its lines parsed (markdown): title, subtitle and message. */
internal fun DialogData.copy(
    formattedTitle: CharSequence?,
    formattedSubtitle: CharSequence?,
    formattedMessage: CharSequence?,
): DialogData = copy(parsedTitle = formattedTitle, parsedSubTitle = formattedSubtitle, parsedSubTitle2 = formattedMessage)

/** Whether the terms check box is ticked. */
internal fun OfferTncData.getChecked(): Boolean? = isChecked

/** The terms link's address. */
internal fun OfferTncData.getLinkUrl(): String? = linkUrl

/** What tapping the billing info does ("BOTTOM_SHEET" opens the info sheet). */
internal fun AdsBillingClickableInfo.getAction(): String? = action

/** The creation status of [campaignsVal] (no redirect on dismiss, no campaign list). */
internal fun AdsCampaignCreationStatusFragment.Companion.newInstance(campaignsVal: String?): AdsCampaignCreationStatusFragment =
    newInstance(campaignsVal, null, null)
