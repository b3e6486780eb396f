/*
 * Tells ListAdapter how to diff MultipleEligibleItem lists: two rows are the same row when their
 * ids match, and that row is unchanged only when data-class equality holds.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback : DiffUtil.ItemCallback<MultipleEligibleItem>() {
    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem == newItem
    }
}
