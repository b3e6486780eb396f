/*
 * Binds the bill total row: label, amount, optional paid tag, bottom margin, label color and an
 * expand arrow. The arrow's rotation reflects whether the bill is expanded. The click listener is
 * attached in bindItem rather than createViewHolder, so it is set again on every bind.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderTotal
import com.application.services.partner.order.databinding.BillRowBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setMarginsFromDimens

class OrderTotalRenderer(val universalInteractionListener: ItemActionListener) : ItemViewBinder<OrderTotal, ViewBindingViewHolder<BillRowBinding>>(OrderTotal::class.java) {

    override fun bindItem(item: OrderTotal, holder: ViewBindingViewHolder<BillRowBinding>) {
        (holder.binding as? BillRowBinding)?.run {

            ivExpandBill.apply {
                visibility = View.VISIBLE
                // A 180-degree rotation flips the arrow for an expanded bill; 0 shows it unrotated
                // for a collapsed one.
                rotation = if (item.isBillExpanded) 180f else 0f
            }
            tvLeft.text = item.totalBill
            tvRight.text = item.totalBillAmount
            // The nano margin applies when removeBottomPadding is true; otherwise the base spacing
            // is used.
            tvLeft.setMarginsFromDimens(bottom = if (item.removeBottomPadding) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_base)
            leftTag.setText(item.paidTagText)
            // The tag is hidden for a null, empty or whitespace-only paidTagText, so a stale tag
            // from a recycled row does not linger.
            leftTag.isGone = item.paidTagText.isNullOrBlank()
            tvLeft.setTextColor(
                item.textColor ?: run {
                    // Falls back to the theme's tertiary text color
                    val typedValue = TypedValue()
                    // The true flag resolves references. If the attribute holds a color resource,
                    // resourceId is that resource; if it holds a raw color, resourceId is 0.
                    root.context.theme.resolveAttribute(android.R.attr.textColorTertiary, typedValue, true)
                    var colorRes = typedValue.resourceId
                    // A resourceId of 0 means typedValue.data already holds the color; otherwise
                    // the color resource is looked up with the app context's theme.
                    if (colorRes == 0) typedValue.data else AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
                }
            )
            // Each bind replaces the itemView's previous listener with one that references the
            // current renderer and holder.
            holder.itemView.setOnDebouncedClickListener(OrderItemClickListener3(this@OrderTotalRenderer, holder))

        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<BillRowBinding> {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeatureorder.R.layout.item_view_order_total, parent, false)
        return ViewBindingViewHolder<BillRowBinding>(BillRowBinding.bind(adapterLayout))
    }

}
