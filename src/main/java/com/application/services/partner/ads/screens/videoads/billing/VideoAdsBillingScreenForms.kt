package com.application.services.partner.ads.screens.videoads.billing

import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.AdsApiResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.promos.databinding.VideoAdsBillingBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

/*
 * The video ads billing screen's views and view model values under the names its fragment, state
 * collector and billing load read. The screen fills the values from its arguments under other
 * names (VideoAdsBillingFragment.initArguments).
 */

/** The loader shown while the page loads. */
internal val VideoAdsBillingBinding.loader: ProgressBar?
    get() = root.findViewById(R.id.loaderVideoBilling)

/** The header above the action button. */
internal val VideoAdsBillingBinding.infoHeader: SushiTextView?
    get() = root.findViewById(R.id.infoHeaderVideoBilling)

/** The page's empty state. */
internal val VideoAdsBillingBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.ncvVideoBilling)

/** Shows the empty state [viewType] (null hides it); its button tells [retry] (with the state). */
internal fun NoContentView.updateContent(viewType: Int?, retry: (Int) -> Unit) =
    updateContent(viewType, retryCallback = retry)

/** The product the plan is bought for ("arg_product_id", kept as subscriptionId). */
internal val VideoAdsBillingViewModel.productId: String?
    get() = subscriptionId

/** The plan (subscription package) chosen on the budget screen ("subscription_type_code", kept as adCampaignId). */
internal val VideoAdsBillingViewModel.budgetId: String?
    get() = adCampaignId

/** The chosen payment mode's code. */
internal val VideoAdsBillingViewModel.selectedQuantity: Int?
    get() = selectedPaymentModeId

/** The flow the plan is bought in ("flow_type", kept as adCampaignName). */
internal val VideoAdsBillingViewModel.flowType: String?
    get() = adCampaignName

/** Whether the payment goes through the gateway ("use_gateway", kept as isPostpaid). */
internal val VideoAdsBillingViewModel.useGateway: Boolean
    get() = isPostpaid

/** Shows the loaded billing page (the rows, title, button and header of [response]). */
internal suspend fun VideoAdsBillingViewModel.applyAdsResponse(response: AdsApiResponse<AdsBillingData>) =
    handleBillingResponse(response)

/**
 * The empty state after a load: [isNoContentState] when nothing is shown; a failed load
 * ([hasError]) has its message shown as the state's toast, so the state itself is the plain
 * no-content / offline one.
 */
@Suppress("UNUSED_PARAMETER")
internal fun VideoAdsBillingViewModel.updateConnectionState(isNoContentState: Boolean, hasError: Boolean) =
    updateConnectionState(isNoContentState, isFromCache = false)

/** Loads the billing page for the duration [durationTypeCode] (the first-commit billing load). */
internal suspend fun VideoAdsBillingViewModel.getVideoAdsBillingData(durationTypeCode: Int?) =
    getVideoAdsBillingDataContinuation(this, durationTypeCode)

/** The confirm tap: the screen opens the OTP sheet, whose code creates the campaign (onOtpSubmitted). */
internal fun VideoAdsBillingViewModel.createVideoAds() {
    dismiss.value = Unit
}

/** The renderers of the page's rows. */
internal fun VideoAdsBillingSnippetCurator.getInitialItems(listener: ItemActionListener): ArrayList<ViewRenderer> =
    createRenderers(listener)
