/*
 * A Runnable that casts the fragment according to its kind and then refreshes an adapter, reports
 * a payment failure, reruns a bottom sheet's view setup or replays a preview button action. Kinds
 * other than 0 to 4 treat the fragment as the create promo fragment, and a fragment of the wrong
 * type fails with a cast error.
 */
package com.application.services.partner.ads.view

import androidx.fragment.app.Fragment
import com.application.services.partner.base.approval.addetail.infobottomsheet.GrowthApprovalAdDetailInfoBottomSheet
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewBottomSheet
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.promos.view.CreatePromoFragment

// Posted work for several fragments; the kind picks which fragment the target is.
class AdsViewRunnable2(val fragment: Fragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val budgetFragment = fragment as AdsCreateBudgetFragment
                budgetFragment.mAdapter.notifyDataSetChanged()
            }
            1 -> {
                val paymentFragment = fragment as AdsPaymentFragment
                // The failure is logged before the fragment's stored error message is shown.
                paymentFragment.logEvent("ad_payment_fail")
                paymentFragment.showError(paymentFragment.errorMessage)
            }
            2 -> {
                val sheet = fragment as GrowthApprovalAdDetailInfoBottomSheet
                val view = sheet.view
                // Setup runs again on the sheet's current view, which is null if the fragment has
                // no view at that moment.
                sheet.setupView(view)
            }
            3 -> {
                val sheet = fragment as CustomOfferPreviewBottomSheet
                val view = sheet.view
                sheet.setupView(view)
            }
            4 -> {
                val previewFragment = fragment as OfferPreviewV2Fragment
                previewFragment.handleAction(previewFragment.buttonAction)
            }
            else -> {
                val promoFragment = fragment as CreatePromoFragment
                promoFragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
