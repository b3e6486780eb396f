package com.application.services.partner.soa

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.soa.data.SoaTransaction
import com.application.services.partner.soa.databinding.ItemSoaTransactionBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A transaction row of the statement (orders and expenses tabs): order id, date and time, order
 * and settlement status, payment mode and one row per amount breakup. A tap on the row goes to
 * the listener with the row's transaction.
 */
class TransactionRenderer(
    val listener: ItemActionListener
) : ItemViewBinder<SoaTransaction, ViewBindingViewHolder<*>>(SoaTransaction::class.java) {

    override fun onBindViewHolder(item: SoaTransaction, holder: ViewBindingViewHolder<*>) {
        val transaction = item
        val binding = holder.binding as? ItemSoaTransactionBinding ?: return
        binding.tvOrderId.setTextOrHide(transaction.displayOrderId)
        binding.tvDateTime.setTextOrHide(
            listOfNotNull(transaction.date, transaction.time).filter { it.isNotBlank() }
                .joinToString(" ").takeIf { it.isNotBlank() }
        )
        binding.tvOrderStatus.setTextOrHide(transaction.orderStatus)
        binding.tvSettlementStatus.setTextOrHide(transaction.settlementStatus)
        binding.tvPaymentMode.setTextOrHide(transaction.paymentMode)

        // Breakup rows are rebuilt on every bind so a recycled row never keeps an earlier
        // transaction's rows.
        binding.llBreakups.removeAllViews()
        transaction.breakups?.forEach { breakup ->
            val context = binding.llBreakups.context
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            row.addView(
                SushiTextView(context).apply { text = breakup.startText },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
            row.addView(
                SushiTextView(context).apply { text = breakup.endText },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            binding.llBreakups.addView(row)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = ItemSoaTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<ListItem>(binding)
        viewHolder.itemView.setOnDebouncedClickListener { _ ->
            listener.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
        }
        return viewHolder
    }
}
