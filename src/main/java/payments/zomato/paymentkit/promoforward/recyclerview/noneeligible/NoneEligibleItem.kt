package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * A row of the none-eligible promo sheet: the payment method to add or link, plain or expanded
 * (with its linking input).
 */
sealed class NoneEligibleItem {
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : NoneEligibleItem() {
        override val id: Long = option.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) :
        NoneEligibleItem() {
        override val id: Long = expandablePaymentOption.id
    }
}
