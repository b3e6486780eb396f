/*
 * Handles a tap on a right-side filter row. It ignores both views it receives and passes three
 * things to the renderer's filterValueInteraction: the row's binding-adapter position, its bound
 * item, and the checkbox's checked state as read at the moment of the tap.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.ItemRightFilterBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FilterRadioClickHandler(
    private val renderer: FilterRadioViewRenderer,
    private val binding: ItemRightFilterBinding,
    private val holder:ViewBindingViewHolder<FilterTypeItem.FilterRadioItem>
): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.filterValueInteraction.onFilterValueChanged(holder.bindingAdapterPosition,
            holder.item,binding.cbRightFilter.isChecked)
    }
}
