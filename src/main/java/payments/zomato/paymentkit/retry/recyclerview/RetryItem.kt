/*
 * Wraps the three row models in a sealed type so the adapter's when checks cover every case. Each
 * subtype sets id from its wrapped model's id, and the diff callback uses it to decide item
 * identity.
 */
package payments.zomato.paymentkit.retry.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class RetryItem {

    /**
     * All kinds share one id space, so a header and an option with equal ids count as the same
     * item.
     */
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : RetryItem() {
        /**
         * Set once when the item is built; a data class's equals compares only constructor
         * properties, so this id plays no part in equality.
         */
        override val id: Long = option.id
    }

    data class DividerItem(val divider: SectionDivider) : RetryItem() {
        override val id: Long = divider.id
    }

    data class TextHeaderItem(val textHeader:TextHeader):RetryItem() {
        override val id: Long = textHeader.id

    }
}
