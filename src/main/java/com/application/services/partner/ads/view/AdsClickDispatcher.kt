/*
 * One click listener serves many screens: the integer kind chosen at construction selects the
 * branch in onClick, and target is cast to the type that branch expects. Most branches close the
 * screen through the host activity's back press, a dialog dismiss or a back stack pop. The others
 * switch the budget field into editing, clear the promo filter selections, or open the filter
 * sheet, and two of them track analytics events. A kind paired with the wrong target type throws
 * ClassCastException on click. Any kind outside 0 to 8 falls to the else branch.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ads.viewrenderers.AdsCardViewHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoFilterBottomSheet
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.promos.view.PromoPopupDialog
import com.application.services.partner.replacementoffer.config.ReplacementOfferConfigFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.toggleKeyboard

// ── AdsClickDispatcher: forwards clicks straight to the target ────────────────
class AdsClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // If the fragment is detached, activity is null and the click does nothing.
            0 -> (target as AdsCampaignDetailFragment).activity?.onBackPressed()

            1 -> (target as AdsCreateBillingFragment).activity?.onBackPressed()

            2 -> (target as AdsFAQFragment).activity?.onBackPressed()

            // Switches the budget value from display to editing
            3 -> (target as AdsCardViewHolder).let {
                with(it.layoutBinding) {
                    barDisplayValue.visibility = View.GONE
                    etBarValue.visibility = View.VISIBLE
                    // The edit field is filled with the shown value before it takes focus, so
                    // editing starts from the current budget.
                    etBarValue.setText(barDisplayValue.text)
                    etBarValue.requestFocus()
                    etBarValue.context.toggleKeyboard(etBarValue, true)
                    // The cursor goes one place before the end; for the text "500" of length 3 it
                    // lands at index 2, before the last zero.
                    etBarValue.setSelection(barDisplayValue.text.length - 1)
                    // The analytics arguments are page name, partner id and event context, in that
                    // order; the filter tap below uses the same order.
                    val analyticsList = arrayOf("ad_campaign_create_budget_page", PartnerSettings.getPartnerId(), PartnerSettings.getEventContext())
                    AnalyticsEvent("ad_campaign_edit_budget_tap", analyticsList).track()
                }
            }

            4 -> (target as OfferPreviewV2Fragment).activity?.onBackPressed()

            5 -> (target as CreatePromoFragment).activity?.onBackPressed()

            6 -> with(target as PromoPopupDialog) {
                dismiss()
            }

            7 -> with(target as PromoFilterBottomSheet) {
                // Each status item is deselected and also dropped from the selected list, so both
                // views of the selection agree.
                orderFilterStatusList.forEach { item ->
                    item.isSelected = false
                    selectedFilterItemList.remove(item)
                }
                // The whole list is refreshed because any row may have changed.
                itemAdapter.notifyDataSetChanged()
            }

            8 -> with(target as PromoHistoryFragment) {
                // The sheet is shown through the child fragment manager, which ties it to the
                // history fragment rather than the activity.
                PromoFilterBottomSheet().show(childFragmentManager, PromoFilterBottomSheet.TAG)
                val list = arrayOf("campaign_history_page", PartnerSettings.getPartnerId(), PartnerSettings.getEventContext())
                AnalyticsEvent("promo_filter_tap", list).track()
            }

            else -> with(target as ReplacementOfferConfigFragment) {
                // Reached by every kind not handled above.
                parentFragmentManager.popBackStack()
            }
        }
    }
}
