/*
 * Collapses a section when a text header's right icon is tapped. It sends the same shrink event as
 * the image header, but adds the header title as V2.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsTextHeaderClick(private val activity: PaymentOptionsActivity): TextHeaderViewHolder.ClickListener {
    override fun rightIconClicked(item: TextHeader) {
        activity.viewModel.shrinkSection(item.id)
        track(
            eventName = "SDKPaymentOptionsShrinkSection",
            V1 = item.id.toString(),
            V2 = item.title
        )
    }
}
