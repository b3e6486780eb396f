/*
 * Gathers nine list row models under one sealed type, so one list can hold them all and a when
 * over PaymentMethodViewItem covers every case without an else branch. Each subclass wraps a
 * single model and forwards that model's id into the shared abstract id.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerDataV2
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2

sealed class PaymentMethodViewItem {
    /**
     * Read from the wrapped model; nothing here keeps ids distinct across kinds, so a divider and
     * a banner may share one.
     */
    abstract val id: Long

    data class SectionDividerItem(val secionDivider: SectionDivider) : PaymentMethodViewItem() {
        /**
         * Evaluated once at construction; being outside the constructor, it is left out of the
         * generated equals, hashCode and toString.
         */
        override val id = secionDivider.id
    }

    data class SectionFooterItem(val sectionFooter: SectionFooter) : PaymentMethodViewItem() {
        override val id = sectionFooter.id
    }

    data class TextHeaderItemV2(val textHeader: TextHeaderV2) : PaymentMethodViewItem() {
        override val id = textHeader.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : PaymentMethodViewItem() {
        override val id = textHeader.id
    }

    data class ImageHeaderItem(val imageHeader: ImageHeader) : PaymentMethodViewItem() {
        override val id = imageHeader.id
    }

    data class PaymentOptionItem(val paymentOption: PaymentOption) : PaymentMethodViewItem() {
        override val id = paymentOption.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) :
        PaymentMethodViewItem() {
        override val id = expandablePaymentOption.id
    }

    data class BannerItem(val bannerData: BannerData) : PaymentMethodViewItem() {
        /**
         * Typed as Long explicitly, matching the abstract id declared in the base class.
         */
        override val id: Long = bannerData.id
    }

    data class BannerItemV2(val bannerData: BannerDataV2) : PaymentMethodViewItem() {
        override val id: Long = bannerData.id
    }
}
