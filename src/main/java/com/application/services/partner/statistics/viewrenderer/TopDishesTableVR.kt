/*
 * Renders one row of a top-dishes table in a RecyclerView, as either a heading row or a data row.
 * The binder is keyed to TopDishRvData: createViewHolder inflates the row binding, and bind casts
 * the item back, fills the three text cells, applies the size config and then colors the row.
 * Heading rows get a fixed indigo background with white text. Data rows use the configured
 * background or the theme's primary color, with secondary text.
 */
package com.application.services.partner.statistics.viewrenderer

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.TopDishesItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Only TopDishRvData items are routed here, via the class passed to ItemViewBinder.
 */
class TopDishesTableVR : ItemViewBinder<ListItem,RecyclerView.ViewHolder>(TopDishRvData::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewBindingViewHolder<TopDishesItemBinding>(
            TopDishesItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    @SuppressLint("ResourceAsColor")
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException if any other ListItem reaches this binder.
        val topDishRvData = item as TopDishRvData
        // With a different binding type the whole block is skipped, leaving recycled content in
        // place.
        val binding = (holder as ViewBindingViewHolder<*>).binding as? TopDishesItemBinding
        binding?.run {
            root.applySizeConfig(topDishRvData.configHolder.layoutConfig)
            val menuItem = topDishRvData.menuItem
            tvMenuItem.text = menuItem
            val revenue = topDishRvData.revenueContribution
            tvRevenueContribution.text = revenue
            val qSold = topDishRvData.quantitySold
            tvQuantitySold.text = qSold
            // Both branches set the background and all three text colors, so a recycled row never
            // keeps the other row type's styling.
            if (!topDishRvData.isTableHeading){
                holder.itemView.context?.let { itemView ->
                    val typedValue = TypedValue()
                    // Passing true follows attribute references, so resourceId names the final
                    // color resource.
                    itemView.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                    // When the attribute points at a resource, its id is used; otherwise the raw
                    // value in data is used as the color itself.
                    val colorResId = if (typedValue.resourceId != 0) {
                        typedValue.resourceId
                    } else {
                        typedValue.data
                    }
                    // A resource id is resolved through the app context; otherwise data already
                    // holds the color int.
                    val bgColor = if (typedValue.resourceId != 0) AppContextHolder.mContext.resources.getColor(colorResId,AppContextHolder.mContext.theme) else typedValue.data
                    // A configured color of 0 means none, so the theme's primary color is used
                    root.setBackgroundColor(topDishRvData.bgConfigData.bckColor.takeIf { it != 0 }?:bgColor)
                }
                tvMenuItem.setTextColor(AppContextHolder.getColor(R.color.textColorSecondary))
                tvRevenueContribution.setTextColor(AppContextHolder.getColor(R.color.textColorSecondary))
                tvQuantitySold.setTextColor(AppContextHolder.getColor(R.color.textColorSecondary))
            } else {
                holder.itemView.context?.let {
                    // Heading rows ignore bgConfigData and always use this fixed color.
                    root.setBackgroundColor(AppContextHolder.getColor(R.color.sushi_indigo_400))
                    tvMenuItem.setTextColor(AppContextHolder.getColor(R.color.sushi_white))
                    tvRevenueContribution.setTextColor(AppContextHolder.getColor(R.color.sushi_white))
                    tvQuantitySold.setTextColor(AppContextHolder.getColor(R.color.sushi_white))
                }
            }
        }
    }
}
