/*
 * Hands the adapter an optional listener for payment option clicks; this sheet passes no-op
 * handlers.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

interface CardTokenisationClickEventHandler {

    val paymentOptionClick: PaymentOptionViewHolder.ClickListener?
}
