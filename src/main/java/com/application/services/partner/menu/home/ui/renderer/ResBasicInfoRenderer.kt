/*
 * Renders basic-info rows for a restaurant. createViewHolder inflates the layout, wraps it in a
 * BasicInfoViewHolder that shares the HomeActionListener, and makes the whole row clickable. Each
 * bind hands the item to the holder. A tap dispatches a RowTaxInfo action for whatever item the
 * holder has at that moment.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.menu.databinding.RestaurantItemBinding as ViewResBasicInfoType2Binding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.menu.home.ui.viewholder.BasicInfoViewHolder
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ResBasicInfoRenderer(
    private val listener: HomeActionListener,
) : ItemViewBinder<RestaurantRVData, BasicInfoViewHolder>(RestaurantRVData::class.java) {

    override fun onBindViewHolder(
        item: RestaurantRVData,
        holder: BasicInfoViewHolder,
    ) {
        // Both holder calls run on every bind with the same item, bind first and then bindDetails.
        holder.bind(item)
        holder.bindDetails(item)
    }


    override fun createViewHolder(parent: ViewGroup): BasicInfoViewHolder {
        // The layout is inflated against the parent without being attached, and
        // RestaurantItemBinding, imported under another name, is bound over it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_res_basic_info_type2, parent, false)
        val binding = ViewResBasicInfoType2Binding.bind(itemView)
        return BasicInfoViewHolder(
            viewResBasicInfoType2Binding = binding,
            listener = listener
        ).apply {
            // Reads the holder's item when the tap happens, not when the holder is created, so a
            // recycled holder reports the data of its current row.
            binding.root.setOnDebouncedClickListener { _ ->
                listener.dispatch(HomeAction.RowTaxInfo(this@apply.item))
            }
        }
    }


}
