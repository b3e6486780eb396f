/*
 * Renders a ButtonToggleGroupData item as a Material toggle group inside a recycler list.
 * createViewHolder inflates the group layout once per holder. bind resets the selection mode,
 * removes the previous buttons and listeners, inflates one button per entry in item.buttons, then
 * attaches a ToggleButtonCheckListener that reports check changes through clickListener. Button
 * ids are set to list indices so the listener can map a checked id back to its data entry.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.ToggleGroupBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class ButtonToggleGroupDelegate(val clickListener: ItemActionListener) :
    ItemViewBinder<ButtonToggleGroupData, ViewBindingViewHolder<*>>(ButtonToggleGroupData::class.java) {

    override fun bind(item: ButtonToggleGroupData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? ToggleGroupBinding)?.let { binding ->
            binding.root.applySizeConfig(item.layoutConfigData)
            val toggleGroup = binding.rootView
            toggleGroup.isSingleSelection = item.isSingleSelection
            toggleGroup.isSelectionRequired = item.isSelectionRequired

            val inflater = LayoutInflater.from(toggleGroup.context)
            // Views are reused, so old listeners and buttons are cleared before rebuilding from item.buttons.
            toggleGroup.clearOnButtonCheckedListeners()
            toggleGroup.removeAllViews()

            item.buttons.forEachIndexed { index, buttonData ->
                val button = inflater.inflate(R.layout.layout_single_toggle_button, toggleGroup, false) as? MaterialButton
                    ?: return@forEachIndexed
                // The id equals the entry's position in item.buttons, which
                // ToggleButtonCheckListener uses to look the entry up again. A button whose
                // inflation is skipped still uses up its index, so later ids stay aligned with the
                // list.
                button.id = index
                button.text = buttonData.text
                button.cornerRadius = buttonData.cornerRadius
                toggleGroup.addView(button)

                if (buttonData.isSelected) {
                    // Preselected buttons are toggled while no check listener is attached, so
                    // restoring saved state on bind does not report a click.
                    button.toggle()
                }
            }

            // A single listener for the current item is added on every bind.
            toggleGroup.addOnButtonCheckedListener(ToggleButtonCheckListener(item, this, holder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_button_toggle_group, parent, false)
        // The cast throws ClassCastException if the layout's root is not a
        // MaterialButtonToggleGroup.
        val binding = ToggleGroupBinding(view as MaterialButtonToggleGroup)
        return ViewBindingViewHolder<ButtonToggleGroupData>(binding)
    }
}
