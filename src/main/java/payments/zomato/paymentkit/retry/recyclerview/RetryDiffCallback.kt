/*
 * Treats items as the same when their ids match and as unchanged when the data classes are equal,
 * so an item with the same id but changed fields is updated in place rather than removed and
 * reinserted.
 */
package payments.zomato.paymentkit.retry.recyclerview

import androidx.recyclerview.widget.DiffUtil

class RetryDiffCallback : DiffUtil.ItemCallback<RetryItem>() {
    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem == newItem
    }
}
