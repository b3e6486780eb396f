/*
 * Holder for the meat type tag view that carries the SelectionCallback its tag click listeners
 * notify, plus a shared helper for tag button styling.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.SelectionCallback
import com.application.services.partner.menu.databinding.ViewMeatTypesBinding as MeatTypeBinding
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class MeatTypeViewHolder(val viewBinding: MeatTypeBinding, val listener: SelectionCallback) : ViewBindingViewHolder<Any>(viewBinding) {

    companion object {
        const val DEFAULT_VALUE = 0

        // Selected tags get a filled blue style, unselected ones an outlined secondary style
        fun updateButtonColors(item: MeatTypeItemData, button: ZButton) {
            // Styling depends only on isSelected, so callers must flip the flag before calling, as
            // MeatTypeTagClickListener does.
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
