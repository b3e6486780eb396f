/*
 * Shows budget options as selectable buttons with a title and a tag, coloured by selection state.
 * createViewHolder inflates the layout and attaches one debounced root click handler, built from
 * this delegate and the holder. On each bind, bindViewHolder sets the margins and both texts, then
 * sets the selected or unselected colours. Colours are resolved from the shared application
 * context and its theme, not from the parent view's context.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutSelectableButtonWithTagBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class SelectableButtonWithTagDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<BudgetOptionItem, ViewBindingViewHolder<BudgetOptionItem>>(
        BudgetOptionItem::class.java
    ) {
    override fun bindViewHolder(
        item: BudgetOptionItem,
        holder: ViewBindingViewHolder<BudgetOptionItem>
    ) {
        val data = item as BudgetOptionItem
        (holder.binding as? LayoutSelectableButtonWithTagBinding)?.let { binding ->
            binding.root.applyLayoutMargins(data.layoutConfigData)
            binding.title.bindTextView(data.title)
            binding.tag.bindTextView(data.subtitle)
            // Selected options get white title text and unselected ones get the primary text
            // colour. Both branches are set on every bind, so a recycled holder never keeps the
            // last item's colour.
            binding.title.setTextColor(
                AppContextHolder.mContext.resources.getColor(
                    if (data.isSelected) R.color.sushi_white else R.color.textColorPrimary,
                    AppContextHolder.mContext.theme
                )
            )
            // The container turns blue when selected and transparent otherwise. As with the title
            // colour, this is reset on every bind.
            binding.llContainer.setBackgroundColor(
                AppContextHolder.mContext.resources.getColor(
                    if (data.isSelected) R.color.sushi_blue_500 else R.color.color_transparent,
                    AppContextHolder.mContext.theme
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<BudgetOptionItem> {
        val binding = LayoutSelectableButtonWithTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder<BudgetOptionItem>(binding).apply {
            // The handler is attached once, when the holder is created, not on each bind. The
            // holder itself is passed along with this delegate.
            binding.root.setOnDebouncedClickListener(SnippetItemClickListener(this@SelectableButtonWithTagDelegate,this))
        }
    }
}
