/*
 * Routes swipe-to-refresh and fragment-result callbacks to per-screen code by callbackId, casting
 * the held fragment to the type each branch expects, so a mismatched id and fragment throws
 * ClassCastException. onRefresh handles id 0 and sends every other id to the promo history screen,
 * while onFragmentResult handles ids 1 to 4 and sends every other id, 0 included, to the
 * replacement-offer tracking screen.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.bundleToHashMap
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Shared refresh and fragment-result listener; [callbackId] selects which fragment's handler runs.
 */
class ListenerDispatcher(val fragment: BaseFragment, val callbackId: Int) :
    SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    /**
     * Both branches set the load state before starting the reload, so the view model already holds
     * PULL_TO_REFRESH when its fetch begins; a null view model skips both steps.
     */
    override fun onRefresh() {
        when (callbackId) {
            0 -> {
                val adsFragment = fragment as AdsTrackingFragment
                val viewModel = adsFragment.viewModel
                if (viewModel != null) {
                    viewModel.loadState = LoadState.PULL_TO_REFRESH
                }
                if (viewModel != null) {
                    viewModel.fetchCampaignList()
                }
                adsFragment.binding?.listView?.stopScroll()
                adsFragment.isSwiped = false
            }
            else -> {
                val promoFragment = fragment as PromoHistoryFragment
                val viewModel = promoFragment.viewModel
                if (viewModel != null) {
                    viewModel.loadState = LoadState.PULL_TO_REFRESH
                }
                if (viewModel != null) {
                    viewModel.refreshPromos()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (callbackId) {
            1 -> {
                val approvalFragment = fragment as GrowthApprovalFragment
                val viewModel = approvalFragment.viewModel
                val actionType = result.getString("action_type")
                // Results with another action type, or approvals opened from an entry point other
                // than ads, are ignored.
                if (actionType == "ad_refresh" && viewModel.entryPoint == "ads") {
                    viewModel.refreshApprovals()
                }
            }
            2 -> {
                val offersFragment = fragment as OffersHomeFragment
                // A missing key reads as 0, and takeIf turns 0 or a negative count into null, so
                // only a count like 3 reaches the badge and anything else falls through to
                // removal.
                val activeOffersCount = result.getInt("key_active_offers", 0).takeIf { it > 0 }
                if (activeOffersCount != null) {
                    // orCreateBadge reuses the second tab's existing badge when there is one, and
                    // both offsets get the same negative macro spacing.
                    val badge = offersFragment.binding?.tabLayout?.getTabAt(1)?.orCreateBadge?.apply {
                        val offset = -AppContextHolder.mContext.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        verticalOffset = offset
                        horizontalOffset = offset
                        backgroundColor = AppContextHolder.mContext.resources
                            .getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme)
                        number = activeOffersCount
                    }
                    // Returning here keeps the badge; the removal below runs only when the count
                    // is null or the tab or binding is missing.
                    if (badge != null) {
                        return
                    }
                }
                // No active offers or no tab to badge: clear any existing badge
                offersFragment.binding?.tabLayout?.getTabAt(1)?.removeBadge()
            }
            3 -> {
                val previewFragment = fragment as OfferPreviewV2Fragment
                val viewModel = previewFragment.viewModel
                // Result entries are merged into the view model's extra params, replacing values
                // under equal keys, and the merged map drives a fetch launched in viewModelScope,
                // which is cancelled when the view model is cleared.
                val params = bundleToHashMap(result)
                val extraParams = viewModel.extraParams
                extraParams.putAll(params)
                viewModel.viewModelScope.launch {
                    viewModel.fetchPreviewData(extraParams)
                }
            }
            4 -> {
                val offerTypeFragment = fragment as OfferTypeFragment
                offerTypeFragment.loadOffers()
            }
            else -> {
                val trackingFragment = fragment as ReplacementOfferTrackingFragment
                val parentFragmentManager = trackingFragment.parentFragmentManager
                val bundle = Bundle()
                val viewModel = trackingFragment.viewModel
                // Advance to the next video, wrapping around to the first one
                var nextConfig: ZVideoConfig? = null
                val videoConfigs = viewModel.videoConfigs
                if (videoConfigs != null) {
                    // With three configs and the selection at index 2, (2 + 1) % 3 gives 0,
                    // wrapping to the first. A null or empty list, or a selection not found by
                    // equals, leaves nextConfig null, which is still stored and sent.
                    val index = videoConfigs.indexOfFirst { it == viewModel.selectedVideoConfig }
                    if (index != -1) {
                        nextConfig = videoConfigs.getOrNull((index + 1) % videoConfigs.size)
                    }
                }
                trackingFragment.viewModel.selectedVideoConfig = nextConfig
                bundle.putParcelable("video", nextConfig)
                // The chosen config goes to the parent fragment manager under the url_request key,
                // stored in the bundle as video.
                parentFragmentManager.setFragmentResult("url_request", bundle)
            }
        }
    }
}
