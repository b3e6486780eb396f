/*
 * Feeds a RecyclerView from a list of CardTokenisationItem values, diffed by
 * CardTokenisationDiffCallback. Each item subclass maps to an integer view type, that type picks
 * which view holder is created, and binding dispatches on the holder's class before casting the
 * item back to its subclass. Only payment option rows receive the click handler's
 * paymentOptionClick.
 */
package payments.zomato.paymentkit.tokenisation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tokenisation.CardTokenisationItem.InfoSnippetItem
import payments.zomato.paymentkit.tokenisation.CardTokenisationItem.PaymentOptionItem
import payments.zomato.paymentkit.tokenisation.CardTokenisationItem.TextHeaderItem

private const val ITEM_VIEW_INFO_SNIPPET = 1

private const val ITEM_VIEW_TYPE_TEXT_HEADER = 2

private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3

/**
 * Card tokenisation Adapter
 */
class CardTokenisationAdapter(private val clickEvent: CardTokenisationClickEventHandler /* callback */) :
    ListAdapter<CardTokenisationItem, RecyclerView.ViewHolder>(CardTokenisationDiffCallback()) {

    /**
     * The when has no else branch, so it compiles only while it covers every item subclass; each
     * new subclass must get a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is InfoSnippetItem -> ITEM_VIEW_INFO_SNIPPET
            is TextHeaderItem -> ITEM_VIEW_TYPE_TEXT_HEADER
            is PaymentOptionItem -> ITEM_VIEW_TYPE_PAYMENT_OPTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_INFO_SNIPPET -> InfoSnippetViewHolder.from(parent)
            ITEM_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            // Any type outside these three constants throws, so this when and getItemViewType must
            // stay in step.
            ITEM_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHeaderViewHolder -> {
                // The safe cast yields null if the item at this position is not a header, and the
                // second argument is always passed as null.
                holder.bind(
                    (getItem(position) as? TextHeaderItem)?.textHeader,
                    null
                )
            }
            is InfoSnippetViewHolder -> {
                holder.bind(
                    (getItem(position) as? InfoSnippetItem)?.infoSnippetData
                )
            }
            is PaymentOptionViewHolder -> {
                holder.bind(
                    (getItem(position) as? PaymentOptionItem)?.option,
                    clickEvent.paymentOptionClick
                )
            }
        }
    }
}
