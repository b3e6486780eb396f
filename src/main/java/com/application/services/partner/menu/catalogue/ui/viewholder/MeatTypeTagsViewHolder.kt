package com.application.services.partner.menu.catalogue.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.SelectionCallback
import com.application.services.partner.menu.databinding.ViewMeatTypesBinding
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder

/**
 * One row of meat type tags: a title and a container the renderer fills with one ZButton per tag.
 */
class MeatTypeTagsViewHolder(val binding: ViewMeatTypesBinding, val listener: SelectionCallback) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Selected tags get a filled blue style, unselected ones an outlined secondary style
        fun bindTagView(item: MeatTypeItemData, button: ZButton) {
            if (item.isSelected) {
                button.configure(
                    1,
                    0, AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                )
            } else {
                button.configure(
                    1,
                    1, AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
                )
            }
        }
    }
}
