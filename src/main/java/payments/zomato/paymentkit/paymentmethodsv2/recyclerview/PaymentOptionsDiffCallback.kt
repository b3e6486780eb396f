/*
 * Lets ListAdapter match old and new rows by id alone, then decides whether a matched row needs
 * rebinding by comparing the whole items with equals.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

class PaymentOptionsDiffCallback : DiffUtil.ItemCallback<PaymentMethodViewItem>() {
    override fun areItemsTheSame(
        oldItem: PaymentMethodViewItem,
        newItem: PaymentMethodViewItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PaymentMethodViewItem,
        newItem: PaymentMethodViewItem
    ): Boolean {
        return oldItem == newItem
    }
}
