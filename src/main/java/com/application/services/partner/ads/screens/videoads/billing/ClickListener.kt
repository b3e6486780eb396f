/*
 * Provides one View.OnClickListener that many screens share. Each instance holds the owning
 * fragment and an integer screen code fixed at construction, and onClick picks the close behaviour
 * from that code. Most codes hand the click to the hosting activity's back handling. The OTP code
 * dismisses its dialog, the offer config code pops the parent back stack, and the promo filter
 * code delivers the selected filters before closing and logging an event. The code must match the
 * fragment's real class, because each branch casts to that class.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetFragment
import com.application.services.partner.ads.view.AdsCampaignContractFragment
import com.application.services.partner.ads.view.AdsCreatePreviewFragment
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.ads.view.AdsOtpVerificationFragment
import com.application.services.partner.ads.view.AdsRenewCreateBillingFragment
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailFragment
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionFragment
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PromoFilterBottomSheet
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent

// Selects which screen's click behaviour a ClickListener runs; any other value means PromoHomeFragment.
const val VIDEO_ADS_BILLING_FRAGMENT = 0
const val VIDEO_ADS_BUDGET_FRAGMENT = 1
const val AD_CAMPAIGN_CONTRACT_FRAGMENT = 2
const val CREATE_AD_PREVIEW_FRAGMENT = 3
const val AD_HISTORY_FRAGMENT = 4
const val AD_CAMPAIGN_OTP_VERIFICATION_FRAGMENT = 5
const val RENEW_CREATE_BILLING_FRAGMENT = 6
const val GROWTH_APPROVAL_AD_DETAIL_FRAGMENT = 7
const val GROWTH_APPROVAL_HOME_FRAGMENT = 8
const val CUSTOM_OFFER_FRAGMENT = 9
const val OFFER_CONFIG_V2_FRAGMENT = 10
const val RESTAURANT_SELECTION_FRAGMENT = 11
const val MENU_ITEM_SELECTION_FRAGMENT = 12
const val PROMO_FILTER_BOTTOM_SHEET = 13

/**
 * The fragment is held for as long as the view that owns this listener, and it is read only inside
 * onClick.
 */
class ClickListener(
    private val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {

    /**
     * Every branch casts the fragment to the class its code names. A mismatch, such as the code 4
     * paired with a fragment that is not an AdsHistoryFragment, throws ClassCastException on click
     * rather than at construction.
     */
    override fun onClick(v: View) {
        // The back-press branches use activity?. so a click on a detached fragment, whose activity
        // is null, does nothing.
        when (type) {
            VIDEO_ADS_BILLING_FRAGMENT -> {
                (fragment as VideoAdsBillingFragment).activity?.onBackPressed()
            }

            VIDEO_ADS_BUDGET_FRAGMENT -> {
                (fragment as VideoAdsBudgetFragment).activity?.onBackPressed()
            }

            AD_CAMPAIGN_CONTRACT_FRAGMENT -> {
                (fragment as AdsCampaignContractFragment).activity?.onBackPressed()
            }

            CREATE_AD_PREVIEW_FRAGMENT -> {
                (fragment as AdsCreatePreviewFragment).activity?.onBackPressed()
            }

            AD_HISTORY_FRAGMENT -> {
                (fragment as AdsHistoryFragment).activity?.onBackPressed()
            }

            AD_CAMPAIGN_OTP_VERIFICATION_FRAGMENT -> {
                (fragment as AdsOtpVerificationFragment).dismissAllowingStateLoss()
            }

            RENEW_CREATE_BILLING_FRAGMENT -> {
                (fragment as AdsRenewCreateBillingFragment).activity?.onBackPressed()
            }

            GROWTH_APPROVAL_AD_DETAIL_FRAGMENT -> {
                (fragment as GrowthApprovalAdDetailFragment).activity?.onBackPressed()
            }

            GROWTH_APPROVAL_HOME_FRAGMENT -> {
                (fragment as GrowthApprovalHomeFragment).activity?.onBackPressed()
            }

            CUSTOM_OFFER_FRAGMENT -> {
                (fragment as CustomOffersFragment).activity?.onBackPressed()
            }

            OFFER_CONFIG_V2_FRAGMENT -> {
                fragment as OfferConfigV2Fragment
                // Popping is skipped unless the fragment is at least RESUMED, so a click that
                // arrives while it is paused or stopping leaves the back stack untouched.
                if (fragment.lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.RESUMED) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }

            RESTAURANT_SELECTION_FRAGMENT -> {
                (fragment as RestaurantSelectionFragment).activity?.onBackPressed()
            }

            MENU_ITEM_SELECTION_FRAGMENT -> {
                (fragment as MenuItemSelectionFragment).activity?.onBackPressed()
            }

            // The bare cast smart-casts fragment for the rest of the branch, which is why the
            // members after it need no further casts.
            PROMO_FILTER_BOTTOM_SHEET -> {
                fragment as PromoFilterBottomSheet
                // The listener gets the selection before the sheet is dismissed, so it reads the
                // list while the sheet still exists. A null listener skips delivery, but the sheet
                // still closes and the event is still sent.
                fragment.filterApplyListener?.onFiltersApplied(
                    fragment.selectedFilterItemList
                )
                fragment.dismissAllowingStateLoss()
                // Sent after the dismiss, with the restaurant and user ids read from
                // PartnerSettings at tap time.
                AnalyticsEvent(
                    "promo_filter_apply_tap",
                    arrayOf("campaign_history_page", PartnerSettings.resId, PartnerSettings.userId)
                ).send()
            }

            else -> {
                (fragment as PromoHomeFragment).activity?.onBackPressed()
            }
        }
    }
}
