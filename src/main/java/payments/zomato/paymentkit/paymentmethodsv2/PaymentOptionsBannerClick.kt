/*
 * Handles a banner tap. It first tracks the tap with the page's value, then opens the card
 * tokenisation bottom sheet if the banner carries a bottom sheet response.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsBannerClick(private val activity: PaymentOptionsActivity) : BannerViewHolder.ClickListener {
    override fun onBannerClicked(bannerData: BannerData) {
        // Tracking runs before the response check, so the tap is recorded even when nothing opens.
        track(
            eventName = "SDKBannerTapped",
            V4 = PaymentOptionsActivity.getVarFromPageType(activity.page)
        )
        // Each link in the chain is null-safe. A banner with no wrapper or no response is only
        // tracked.
        bannerData
            .bottomSheetResponseWrapper
            ?.response
            ?.let { response -> activity.startActivity(CardTokenisationBottomSheetActivity.getIntent(activity, response)) }
    }
}
