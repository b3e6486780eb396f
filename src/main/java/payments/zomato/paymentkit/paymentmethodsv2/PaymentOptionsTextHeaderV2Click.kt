/*
 * Collapses a section from a version-two text header's right icon, shrinking by the header id and
 * tracking it.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2VH
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsTextHeaderV2Click(private val activity: PaymentOptionsActivity) : TextHeaderV2VH.TextHeaderV2Interaction {
    override fun rightIconClicked(item: TextHeaderV2) {
        activity.viewModel.shrinkSection(item.id)
        // If zTextRvData or textData is null, the chain yields null, and toString turns that into
        // the text "null". So V2 is always a non-null string.
        track(
            eventName = "SDKPaymentOptionsShrinkSection",
            V1 = item.id.toString(),
            V2 = item.zTextRvData?.textData?.text.toString()
        )
    }
}
