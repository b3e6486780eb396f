/*
 * Shows a list of MultipleEligibleItem rows in a RecyclerView, with one view-holder class per item
 * subtype. ListAdapter diffs each submitted list with MultipleEligibleDiffCallback. For each row,
 * getItemViewType maps the item subtype to an integer code, onCreateViewHolder turns that code
 * into a holder, and onBindViewHolder binds the item at that position into the holder. Click
 * handlers come from the listener each time a row is bound.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

class MultipleEligibleAdapter(val listener: MultipleEligibleFragment.ClickEventHandler) :
    ListAdapter<MultipleEligibleItem, RecyclerView.ViewHolder>(MultipleEligibleDiffCallback()) {

    /**
     * The when is exhaustive over the sealed class, so a new subtype fails to compile here until
     * it gets a code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MultipleEligibleItem.PaymentOptionItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION
            is MultipleEligibleItem.DividerItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER
            is MultipleEligibleItem.TextHeaderItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER
            is MultipleEligibleItem.ExpandedPaymentOptionItem -> MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class stands in for the view type. Each cast below holds only while
        // getItemViewType and onCreateViewHolder pair every subtype with its matching holder, and
        // a mismatch throws ClassCastException.
        when (holder) {
            is PaymentOptionViewHolder -> {
                val item = getItem(position) as MultipleEligibleItem.PaymentOptionItem
                // The handler is fetched from the listener on every bind rather than kept by the
                // adapter.
                holder.bind(item.option, listener.getPaymentOptionClick())
            }
            is SectionDividerViewHolder -> {
                val item = getItem(position) as MultipleEligibleItem.DividerItem
                holder.bind(item.divider)
            }
            is TextHeaderViewHolder -> {
                val item = getItem(position) as MultipleEligibleItem.TextHeaderItem
                holder.bind(item.textHeader)
            }
            is ExpandablePaymentOptionViewHolder -> {
                val item = getItem(position) as MultipleEligibleItem.ExpandedPaymentOptionItem
                holder.bind(item.expandablePaymentOption, listener.getExpandablePaymentOptionClick())
            }
        }
    }

    /**
     * The code 1 gives PaymentOptionViewHolder and 4 gives ExpandablePaymentOptionViewHolder; any
     * code outside 1..4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION ->
                ExpandablePaymentOptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    /**
     * The four codes must stay distinct, because onCreateViewHolder tells holders apart by these
     * values alone.
     */
    companion object {
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_PAYMENT_OPTION = 1
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_DIVIDER = 2
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_TEXT_HEADER = 3
        private const val MULTIPLE_ELIGIBLE_VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION = 4
    }
}
