/*
 * Wraps a text header, a payment option or an info snippet in one sealed type, and each case
 * exposes the wrapped model's id as its own, so one list can hold all three kinds.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class CardTokenisationItem {
    abstract val id : Long

    data class TextHeaderItem(val textHeader: TextHeader) : CardTokenisationItem() {
        override val id: Long = textHeader.id
    }

    data class PaymentOptionItem(val option : PaymentOption) : CardTokenisationItem() {
        override val id: Long = option.id
    }

    data class InfoSnippetItem(val infoSnippetData: InfoSnippetData) : CardTokenisationItem() {
        override val id: Long = infoSnippetData.id
    }
}
