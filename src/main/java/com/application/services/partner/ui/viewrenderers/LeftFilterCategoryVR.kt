/*
 * Renders one filter-category row from a FilterCategory item. A full bind sets the selection
 * background and divider, then runs the shared count-and-title step, which is the only step a
 * payload bind runs. A debounced row click sends the holder's item and adapter position to the
 * injected listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.databinding.ItemCategoryFilterBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils

class LeftFilterCategoryVR(
    private val leftFilterInteraction: com.application.services.partner.ui.viewinteractions.ItemClickListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(FilterCategory::class.java){

    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Any item that is not a FilterCategory throws ClassCastException here, and the next cast
        // fails the same way for a holder that is not a view-binding holder.
        item as FilterCategory
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding as? ItemCategoryFilterBinding ?: return
        val isSelected = item.isSelected
        val context = holder.itemView.context
        // Selected rows get colorPrimary and all others get colorSecondary, both read from the
        // row's theme on every bind, so a recycled row never keeps its old background.
        binding.rootLayout.setBackgroundColor(
            ThemeUtils.getColorFromAttr(R.attr.colorPrimary, context).takeIf { isSelected }
                ?: ThemeUtils.getColorFromAttr(R.attr.colorSecondary, holder.itemView.context)
        )
        binding.divider1.visibility = if(item.isSelected) View.VISIBLE else View.GONE

        bindCounts(item, holder)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCategoryFilterBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        val holder = ViewBindingViewHolder<FilterCategory>(binding)
        // The listener is attached once per holder rather than on each bind, so it reads the item
        // and position from the holder when the click happens.
        holder.itemView.setOnDebouncedClickListener {
            leftFilterInteraction.onItemClicked(holder.item, holder.adapterPosition)
        }
        return holder
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        item as FilterCategory
        holder as ViewBindingViewHolder<*>
        // Any payload other than the Int 1 is ignored, so changes to selection or background need
        // a full bind.
        payloads.forEach { payload ->
            when (payload) {
                // Payload 1 refreshes only the title and the count badge
                1 -> {
                    bindCounts(item, holder)
                }
            }
        }
    }

    companion object {
        private fun bindCounts(
            item: FilterCategory,
            holder: ViewBindingViewHolder<*>
        ) {
            val binding = holder.binding as? ItemCategoryFilterBinding ?: return
            binding.tvRightCount.apply {
                if(item.filterCount > 0 ){
                    visibility = View.VISIBLE
                    text = item?.filterCount?.toString()
                }
                else visibility = View.GONE
            }
            binding.tvLeftFilter.text = item?.title
            // This later assignment sets the badge's final visibility. It shows only when
            // showFilterCount is true and filterCount is above zero; for example, a count of 3
            // with showFilterCount null stays hidden.
            binding.tvRightCount.visibility =
                if(item.showFilterCount == true && item.filterCount > 0) View.VISIBLE else View.GONE
        }
    }
}
