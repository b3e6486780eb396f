/*
 * Tells DiffUtil how to match CardTokenisationItem entries between lists submitted to the adapter.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.recyclerview.widget.DiffUtil

class CardTokenisationDiffCallback : DiffUtil.ItemCallback<CardTokenisationItem>() {

    override fun areItemsTheSame(oldItem: CardTokenisationItem, newItem: CardTokenisationItem): Boolean {
        // Equal ids mark the same row, so rows need distinct ids.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CardTokenisationItem, newItem: CardTokenisationItem): Boolean {
        return oldItem == newItem
    }
}
