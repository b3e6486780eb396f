/*
 * Defines a single holder for seven click listeners, one for each kind of row in the payment
 * options list. Each property's type is the callback interface that its view holder expects. An
 * implementer can therefore supply every row type's handler through one object.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2VH
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * Every member is a read-only property, so an implementation only needs getters. The version-two
 * text header is the exception to the naming pattern: it takes TextHeaderV2Interaction instead of
 * a ClickListener.
 */
interface ClickEventHandler {
    val bannerClick: BannerViewHolder.ClickListener
    val textHeaderClick: TextHeaderViewHolder.ClickListener
    val textHeaderV2Click: TextHeaderV2VH.TextHeaderV2Interaction
    val imageHeaderClick: ImageHeaderViewHolder.ClickListener
    val expandablePaymentOptionClick: ExpandablePaymentOptionViewHolder.ClickListener
    val paymentOptionClick: PaymentOptionViewHolder.ClickListener
    val sectionFooterClick: SectionFooterViewHolder.ClickListener
}
