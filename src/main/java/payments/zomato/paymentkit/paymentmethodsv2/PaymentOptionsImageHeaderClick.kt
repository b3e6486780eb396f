/*
 * Collapses a section when an image header's right icon is tapped, then tracks the shrink event
 * using the header id.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsImageHeaderClick(private val activity: PaymentOptionsActivity) : ImageHeaderViewHolder.ClickListener {
    override fun rightIconClicked(item: ImageHeader) {
        activity.viewModel.shrinkSection(item.id)
        // Unlike the text header handlers, only V1 (the id as a string) is sent here.
        track(
            eventName = "SDKPaymentOptionsShrinkSection",
            V1 = item.id.toString()
        )
    }
}
