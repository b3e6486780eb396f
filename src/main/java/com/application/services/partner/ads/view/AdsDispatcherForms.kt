package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ads.viewmodels.AdsFaqViewModel
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.databinding.AdsDetailFragmentBinding
import com.application.services.partner.promos.databinding.AdsEmptyViewBinding
import com.application.services.partner.promos.databinding.AdsFaqFragmentBinding
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The ads screens' members under the names ObserverDispatcher's branches read.
 */

/** The empty states' observer of the ads screens (AdsLiveDataObserver; kind 0 is the creation status). */
typealias LiveDataObserver = AdsLiveDataObserver

/** The campaign the creation status is shown for (the value it was opened with). */
internal val AdsCampaignCreationStatusFragment.campaignIdLazy: String?
    get() = requestId

/** The campaign detail's loader (its progressLoader). */
internal val AdsDetailFragmentBinding.progressView: View?
    get() = progressLoader

/** The ads home's loader (pbAdsHome in its layout). */
internal val AdsEmptyViewBinding.progressBar: View?
    get() = root.findViewById(R.id.pbAdsHome)

/** The FAQ page's empty state view. */
internal val AdsFaqFragmentBinding.noContentView: NoContentView
    get() = ncv

/** The FAQ page's view model. */
internal val AdsFAQFragment.viewModel: AdsFaqViewModel
    get() = faqFragmentVM

/** Loads the outlet's FAQs again (as the FAQ page loads them). */
internal fun AdsFaqViewModel.fetchFaq() = loadFaqs(arrayListOf(PartnerSettings.resId.toInt()))

/**
 * Shows the empty state [state] with [title] and [subTitle]; [buttonResId] is the picture shown
 * with it (a drawable; none when null).
 */
internal fun NoContentView.updateContent(
    state: Int?,
    title: String?,
    subTitle: String? = null,
    buttonResId: Int? = null,
) = with(NoContentView) {
    this@updateContent.updateContent(state, title = title, subTitle = subTitle, animName = buttonResId)
}

/** The contract page's loader. */
internal val com.application.services.partner.promos.databinding.AdsContractLayoutBinding.loadingView: View
    get() = pbLoading

/** The billing step's submit (confirm) button. */
internal val com.application.services.partner.promos.databinding.AdsBillingBinding.submitButton: com.zomato.sushilib.atoms.buttons.SushiButton
    get() = btnConfirm

/** Whether the dialog was shown already (it is shown once). */
internal fun com.application.services.partner.data.model.order.DialogData.didConsume(): Boolean = isConsumed

/** The user the ads events are sent for (the partner's user id). */
internal fun PartnerSettings.getAdsUserId(): String = getUserId()

/** The creation status of the campaign [campaignId], under the argument name the OTP sheet passes. */
internal fun AdsCampaignCreationStatusFragment.Companion.newInstanceWithDefaultRedirect(campaignId: String?): AdsCampaignCreationStatusFragment =
    newInstanceWithDefaultRedirect(campaignVal = campaignId)

/** The user the payment is made for. */
internal val com.application.services.partner.base.models.AdsManagePaymentData.currentUserId: String?
    get() = userId

/** The payment's extra parameters (sent as JSON). */
internal val com.application.services.partner.base.models.AdsManagePaymentData.paymentMetaData: Any?
    get() = paymentsAdditionalParams

/** Whether the payment must be made online. */
internal val com.application.services.partner.base.models.AdsManagePaymentData.onlinePaymentFlag: Boolean?
    get() = onlinePaymentsFlag

/** The payment flow (its service type). */
internal val com.application.services.partner.base.models.AdsManagePaymentData.flowType: String
    get() = serviceType

/**
 * Starts the managed payment with the values as the payment details carry them (the phone, e-mail
 * and extra parameters may be absent; they are sent empty then).
 */
internal fun com.application.services.partner.paymentskit.MerchantPaymentController.startPayment(
    countryId: Int?,
    merchantId: String,
    merchantMobileNo: String?,
    email: String?,
    orderValue: String?,
    shouldBeOnlinePayment: Boolean?,
    serviceType: String?,
) = startPayment(countryId, merchantId, merchantMobileNo.orEmpty(), email.orEmpty(), orderValue.orEmpty(), shouldBeOnlinePayment, serviceType)

/** Shows [dialog] in [context], its links opened by [deepLinkHandler], closing itself after [dismissMillis] when it auto-closes. */
internal fun showDialog(
    dialog: com.application.services.partner.data.model.order.DialogData,
    context: android.content.Context,
    deepLinkHandler: com.application.services.partner.deeplinkrouter.DeepLinkHandler?,
    dismissMillis: Long,
) = dialog.showDialog(context, deepLinkHandler, dismissMillis)

/** Shows [msg] as a toast tinted [colorRes] (the argument names the payment observer passes). */
internal fun android.content.Context.showToast(msg: CharSequence?, colorRes: Int) = showToast(colorRes, msg)

/** The contract guidelines page's loader, under the name its list branch reads. */
internal val com.application.services.partner.promos.databinding.AdsContractLayoutBinding.listView: View
    get() = pbLoading

/**
 * Saves the sheet's selections to the state manager; with no [items] the summary is kept as it is
 * and only the selections and the group are saved.
 */
internal fun MenuItemSelectionViewModel.saveToManager(items: List<ListItem>?) {
    if (items != null) {
        saveToManager(items)
        return
    }
    val manager = stateManager
    selectedValues.forEach { manager?.selectedValuesByGroup?.set(it.key, it.value.toMutableSet()) }
    selectionCounts.forEach { manager?.selectedCounts?.set(it.key, it.value) }
    manager?.currentGroupKey = activeKey
}

/** Shows the dialog in [context], its links opened by [deepLinkHandler]; [reloadHandler] reloads the page when it closes. */
internal fun com.application.services.partner.data.model.order.DialogData.showDialog(
    context: android.content.Context,
    deepLinkHandler: com.application.services.partner.deeplinkrouter.DeepLinkHandler?,
    reloadHandler: com.application.services.partner.offer.ui.trackoffer.ReloadHandler,
) = showDialog(context, deepLinkHandler, onDismiss = reloadHandler)
