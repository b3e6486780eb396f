/*
 * Shows each GrowthApprovalTrackingData item as an approval tracking card in a recycler list.
 * createViewHolder inflates the card and puts a debounced click on its root that reports the
 * holder's item and adapter position to the optional listener. bind then applies margins, padding,
 * background and the nine text fields from the item onto that card.
 */
package com.application.services.partner.base.approval.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.ApprovalTrackingCardBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class ApprovalTrackingItemDelegate(internal val listener: ItemActionListener?) :
    ItemViewBinder<GrowthApprovalTrackingData, ViewBindingViewHolder<GrowthApprovalTrackingData>>(GrowthApprovalTrackingData::class.java) {


    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<GrowthApprovalTrackingData> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ApprovalTrackingCardBinding.inflate(inflater, parent, false)

        // The click lambda reads item and bindingAdapterPosition when the click happens, not when
        // the holder is created, so a recycled holder reports whatever item it is bound to at that
        // moment. With a null listener, clicks do nothing.
        return ViewBindingViewHolder<GrowthApprovalTrackingData>(binding).apply {
            binding.root.setDebouncedClick {
                listener?.onItemClicked(item, bindingAdapterPosition)
            }
        }
    }

    override fun bind(item: GrowthApprovalTrackingData, holder: ViewBindingViewHolder<GrowthApprovalTrackingData>) {
        val binding = holder.binding
        // Bind does nothing unless the holder's binding is an ApprovalTrackingCardBinding.
        if (binding is ApprovalTrackingCardBinding) {
            // Margins and background go on the root view, while padding goes on the inner
            // container. Both the margins and the padding come from the same layoutConfigData.
            binding.root.applyLayoutMargins(item.layoutConfigData)
            binding.container.applyPaddingConfig(item.layoutConfigData)
            binding.root.applyBackgroundConfig(item.bgConfigData)
            // All nine text views are set on every bind, because holders are reused and a field
            // left out here would keep the previous item's text.
            binding.tvTag.bindTextView(item.tagText)
            binding.tvTitle.bindTextView(item.title)
            binding.tvSubtitle1.bindTextView(item.subtitle1)
            binding.tvSubtitle2.bindTextView(item.subtitle2)
            binding.tvInfo.bindTextView(item.info)
            binding.tvDetailTitle1.bindTextView(item.detailTitle1)
            binding.tvDetailValue1.bindTextView(item.detailValue1)
            binding.tvDetailTitle2.bindTextView(item.detailTitle2)
            binding.tvDetailValue2.bindTextView(item.detailValue2)
        }
    }
}
