/*
 * Renders SoaTransaction rows in a recycler list. createViewHolder inflates the item layout and
 * attaches a debounced click that reports the holder's item and position to the listener. bind
 * colours the order and settlement tags by status text, then fills the date, order id, payment
 * mode and up to three breakup rows, each through setTextOrHide.
 */
package com.application.services.partner.soa

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.soa.data.SoaTransaction
import com.application.services.partner.soa.databinding.ItemviewTransactionAccountingBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class TransactionAccountingAdapter(
    val listener: ItemActionListener,
) : ItemViewBinder<SoaTransaction, ViewBindingViewHolder<*>>(SoaTransaction::class.java) {

    /**
     * Does nothing when the holder's binding is not an ItemviewTransactionAccountingBinding.
     */
    override fun bind(data: SoaTransaction, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? ItemviewTransactionAccountingBinding)?.apply {
            // Matching is exact and case-sensitive: DELIVERED and PAY LATER give teal, REJECTED
            // gives red, and any other status leaves the tag colour unchanged by this call.
            when (data.orderStatus) {
                "DELIVERED", "PAY LATER" ->
                    statusTag.setTagColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_teal_500,
                            AppContextHolder.mContext.theme
                        )
                    )

                "REJECTED" ->
                    statusTag.setTagColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500,
                            AppContextHolder.mContext.theme
                        )
                    )
            }
            // SETTLED gives green, INITIATED or PENDING gives orange, and any other value leaves
            // the colour unchanged.
            when (data.settlementStatus) {
                "SETTLED" ->
                    settledTag.setTagColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_green_500,
                            AppContextHolder.mContext.theme
                        )
                    )

                "INITIATED", "PENDING" ->
                    settledTag.setTagColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_orange_500,
                            AppContextHolder.mContext.theme
                        )
                    )
            }
            tvDate.setTextOrHide(data.date)
            tvOrderId.setTextOrHide(data.displayOrderId)
            tvPaymentMode.setTextOrHide(data.paymentMode)
            statusTag.setTextOrHide(data.orderStatus)
            settledTag.setTextOrHide(data.settlementStatus)
            // Breakups are read by position: index 0 fills the gross revenue row, 1 the receivable
            // row and 2 the unsettled row. With a list of two, getOrNull(2) yields null, so the
            // unsettled views get null text. When breakups itself is null, none of these six views
            // is touched.
            data.breakups?.let {
                tvGrossRevenue.setTextOrHide(it.getOrNull(0)?.startText)
                tvGrossRevenueAmount.setTextOrHide(it.getOrNull(0)?.endText)
                tvReceivable.setTextOrHide(it.getOrNull(1)?.startText)
                tvReceivableAmount.setTextOrHide(it.getOrNull(1)?.endText)
                tvUnsettled.setTextOrHide(it.getOrNull(2)?.startText)
                tvUnsettledAmount.setTextOrHide(it.getOrNull(2)?.endText)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SoaTransaction> {
        val binding = ItemviewTransactionAccountingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ViewBindingViewHolder<SoaTransaction>(binding).apply {
            // item and adapterPosition are read when the click happens, so the listener receives
            // whatever the holder is bound to at that moment.
            itemView.setOnDebouncedClickListener { listener.onItemClicked(item, adapterPosition) }
        }
    }
}
