package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

/**
 * The rows of the none-eligible promo sheet (see MultipleEligibleAdapter).
 */
class NoneEligibleAdapter(val listener: NoneEligibleFragment.ClickEventHandler) :
    ListAdapter<NoneEligibleItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<NoneEligibleItem>() {
        override fun areItemsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean =
            oldItem == newItem
    }) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NoneEligibleItem.PaymentOptionItem -> VIEW_TYPE_PAYMENT_OPTION
        is NoneEligibleItem.ExpandedPaymentOptionItem -> VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder -> {
                val item = getItem(position) as NoneEligibleItem.PaymentOptionItem
                holder.bind(item.option, listener.paymentOptionClick)
            }
            is ExpandablePaymentOptionViewHolder -> {
                val item = getItem(position) as NoneEligibleItem.ExpandedPaymentOptionItem
                holder.bind(item.expandablePaymentOption, listener.expandableClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
        VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder.from(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    companion object {
        private const val VIEW_TYPE_PAYMENT_OPTION = 1
        private const val VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION = 2
    }
}
