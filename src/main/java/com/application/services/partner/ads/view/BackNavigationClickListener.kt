/*
 * Maps each index to one host type and its back or dismiss action. Most fragments call their
 * activity's onBackPressed. The budget fragment logs a back tap and then asks for exit
 * confirmation. The dialog is dismissed allowing state loss, and the choice item toggles its
 * checkbox. Any other index pops the tracking fragment's parent back stack.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.promos.databinding.ChoiceItemBinding
import com.application.services.partner.promos.view.CampaignContractFragment
import com.application.services.partner.promos.view.FAQFragment
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment

/** Shared click listener; [index] selects which kind of host [listener] is. */
class BackNavigationClickListener(private val listener: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts listener to a fixed type, so a mismatched index and host throws
        // ClassCastException on click.
        when (index) {
            0 -> (listener as AdsContractGuidelinesFragment).activity?.onBackPressed()
            // The back tap is tracked before the confirmation dialog appears, so it is logged even
            // if the user then cancels.
            1 -> {
                (listener as AdsCreateBudgetFragment).let { fragment ->
                    AdsCreateBudgetFragment.trackBackTap(
                        "on_back_arrow_tap"
                    ); fragment.showExitConfirmDialog()
                }
            }

            // Dismissing with state loss avoids an exception when the click lands after the host's
            // state was saved.
            2 -> (listener as ViewTrendsDialog).dismissAllowingStateLoss()
            3 -> (listener as GrowthHomeFragment).activity?.onBackPressed()
            4 -> (listener as OffersHomeFragment).activity?.onBackPressed()
            5 -> (listener as OfferConfigFragment).activity?.onBackPressed()
            6 -> (listener as CampaignContractFragment).activity?.onBackPressed()
            7 -> (listener as FAQFragment).activity?.onBackPressed()
            8 -> (listener as PreviewFragment).activity?.onBackPressed()
            // performClick goes through the checkbox's own click handling, so the row tap toggles
            // it just as a direct tap would.
            9 -> (listener as ChoiceItemBinding).checkbox.performClick()
            else -> (listener as ReplacementOfferTrackingFragment).parentFragmentManager.popBackStack()
        }
    }
}
