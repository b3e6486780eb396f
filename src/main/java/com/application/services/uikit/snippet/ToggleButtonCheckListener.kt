/*
 * Turns check events from the toggle group into item clicks for a ButtonToggleGroupData row.
 * Before reporting, it updates the button model's selection and the item's selectedButtonData.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.button.MaterialButtonToggleGroup

class ToggleButtonCheckListener(
    private val item: ButtonToggleGroupData,
    private val adapter: ButtonToggleGroupDelegate,
    private val holder: ViewBindingViewHolder<*>
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // With single selection only the newly checked button is reported
        if (item.isSingleSelection && !isChecked) return

        // checkedId is the button's index in item.buttons, as set during bind. With single
        // selection, moving the check from button 0 to button 1 fires (0, false), which returns
        // above, and then (1, true), which is handled here.
        item.buttons.getOrNull(checkedId)?.let { buttonModel ->
            buttonModel.isSelected = isChecked
            item.selectedButtonData = buttonModel
            adapter.clickListener?.onItemClicked(item, holder.bindingAdapterPosition)
        }
    }
}
