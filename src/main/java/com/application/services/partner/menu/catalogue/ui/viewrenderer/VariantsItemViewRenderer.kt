/*
 * Shows one variant group as a list row: a group name, its values and a delete icon whose enabled
 * state and colour follow isDeleteEnabled. createViewHolder inflates the row and wires the delete
 * tap once; bind refills texts and icon state for each CatalogueRenderData shown.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.menu.databinding.ItemViewVariantsBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class VariantsItemViewRenderer(val listener: HomeActionListener) :
    ItemViewBinder<CatalogueRenderData, ViewBindingViewHolder<CatalogueRenderData>>(CatalogueRenderData::class.java) {

    override fun bind(item: CatalogueRenderData, holder: ViewBindingViewHolder<CatalogueRenderData>) {
        (holder.binding as? ItemViewVariantsBinding)?.apply {
            labelGroupName.text = AppContextHolder.getString(R.string.variant_group_name)
            txtGroupName.text = item.property
            // A null propertyValueList is formatted as an empty string.
            txtVariants.text = AppContextHolder.getFormattedString(R.string.variants_txt, item.propertyValueList ?: "")
            iconDelete.isEnabled = item.isDeleteEnabled
            iconDelete.setTextColor(
                AppContextHolder
                    .getColor(
                        if (item.isDeleteEnabled) com.application.services.partner.R.color.sushi_red_500
                        else com.application.services.partner.R.color.textColorDisabled
                    )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CatalogueRenderData> {
        // attachToRoot is false; the list adds the row itself.
        val binding = ItemViewVariantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<CatalogueRenderData>(binding)
        // Set once per holder, with the holder and this renderer passed in, rather than on each
        // bind.
        setDebouncedClick(binding.iconDelete, OpenItemClickHandler(holder, this))
        return holder
    }
}
