/*
 * Wraps each row model shown by MultipleEligibleAdapter in a sealed subtype so the adapter can
 * switch on it exhaustively, and exposes an id copied from the wrapped model for diffing.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class MultipleEligibleItem {
    /**
     * Items of different subtypes with equal ids count as the same row in areItemsTheSame;
     * areContentsTheSame then returns false, because equals differs across subtypes.
     */
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : MultipleEligibleItem() {
        /**
         * The id is declared in the body, so it is set once at construction and is left out of the
         * data-class equals.
         */
        override val id: Long = option.id
    }

    data class DividerItem(val divider: SectionDivider) : MultipleEligibleItem() {
        override val id: Long = divider.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : MultipleEligibleItem() {
        override val id: Long = textHeader.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption):
        MultipleEligibleItem() {
            override val id: Long = expandablePaymentOption.id
        }
}
