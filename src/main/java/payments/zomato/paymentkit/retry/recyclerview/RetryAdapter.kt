/*
 * Shows a list of RetryItem values as payment option, divider and text header rows, and
 * ListAdapter diffs updates through RetryDiffCallback. getItemViewType maps each sealed subtype to
 * a private int, onCreateViewHolder maps that int back to a holder, and onBindViewHolder picks its
 * cast by holder class. All three mappings must agree, or a bind will fail on a cast.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.retry.RetryFragment

/**
 * The three values only need to differ from one another, because they are used solely within this
 * adapter.
 */
private const val RETRY_VIEW_TYPE_PAYMENT_OPTION = 1
private const val RETRY_VIEW_TYPE_DIVIDER = 2
private const val RETRY_VIEW_TYPE_TEXT_HEADER = 3

class RetryAdapter(val listener: RetryFragment.ClickEventHandler) :
    ListAdapter<RetryItem, RecyclerView.ViewHolder>(
        RetryDiffCallback()
    ) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, since RetryItem is sealed, so adding a subtype stops
        // compilation here until it is mapped.
        return when (getItem(position)) {
            is RetryItem.PaymentOptionItem -> RETRY_VIEW_TYPE_PAYMENT_OPTION
            is RetryItem.DividerItem -> RETRY_VIEW_TYPE_DIVIDER
            is RetryItem.TextHeaderItem -> RETRY_VIEW_TYPE_TEXT_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder -> {
                val item = getItem(position) as RetryItem.PaymentOptionItem
                // Only payment option rows get a listener; text headers are bound without one, so
                // taps on their right icon do nothing.
                holder.bind(item.option, listener.paymentOptionClick)
            }
            is SectionDividerViewHolder -> {
                val item = getItem(position) as RetryItem.DividerItem
                holder.bind(item.divider)
            }
            is TextHeaderViewHolder -> {
                val item = getItem(position) as RetryItem.TextHeaderItem
                holder.bind(item.textHeader)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only values returned by getItemViewType reach this point, and any other value throws.
        return when (viewType) {
            RETRY_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            RETRY_VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.from(parent)
            RETRY_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
