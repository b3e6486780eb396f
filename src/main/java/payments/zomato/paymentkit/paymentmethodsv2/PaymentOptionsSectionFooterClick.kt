/*
 * Expands a section when its footer is tapped. The viewModel expands the section by the footer id,
 * then the tap is tracked with that id and the footer's text.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsSectionFooterClick(private val activity: PaymentOptionsActivity) : SectionFooterViewHolder.ClickListener {
    override fun footerClicked(item: SectionFooter) {
        activity.viewModel.expandSection(item.id)
        track(
            eventName = "SDKPaymentOptionsExpandSection",
            V1 = item.id.toString(),
            V2 = item.text
        )
    }
}
