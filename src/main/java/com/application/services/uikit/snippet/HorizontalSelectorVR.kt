/*
 * Renders selectable text chips for HorizontalSelectorItemData. Clicks go to the listener with the
 * chip's item and position, while bind paints the selected or unselected colours from the item's
 * isSelected flag. This binder never changes isSelected itself, so a new highlight appears only
 * after the listener updates the data and the item is bound again.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.CardTextBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class HorizontalSelectorVR(
    val listener: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    HorizontalSelectorItemData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ViewBindingViewHolder<HorizontalSelectorItemData>(binding)
        // vh.item and bindingAdapterPosition are read when the click happens, so they follow
        // whatever the holder is bound to at that moment. The position is RecyclerView.NO_POSITION
        // if the row is being removed.
        binding.root.setOnDebouncedClickListener {
            listener.onItemClicked(vh.item, vh.bindingAdapterPosition)
        }
        return vh
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val itemData = item as HorizontalSelectorItemData
        val bindingHolder = holder as ViewBindingViewHolder<*>
        (bindingHolder.binding as? CardTextBinding)?.apply {
            root.applySizeConfig(itemData.layoutConfigData)
            title.bindTextView(itemData.text)
            // Background and text colour are both set on every bind, in both branches, so a
            // recycled holder never keeps the previous item's highlight. For example, isSelected
            // true gives sushi_blue_500 with sushi_white text.
            val cardBgRes =
                if (itemData.isSelected) R.color.sushi_blue_500
                else R.color.colorPrimary
            rootView.setCardBackgroundColor(
                AppContextHolder.mContext.resources.getColor(cardBgRes, AppContextHolder.mContext.theme)
            )

            val textColorRes =
                if (itemData.isSelected) R.color.sushi_white
                else R.color.textColorPrimary
            title.setTextColor(
                AppContextHolder.mContext.resources.getColor(textColorRes, AppContextHolder.mContext.theme)
            )
        }
    }
}
