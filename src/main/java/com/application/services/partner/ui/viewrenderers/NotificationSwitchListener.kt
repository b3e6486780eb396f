/*
 * Reacts to check changes for a toggle row's SwitchIconWithTagModel. For data-driven items,
 * sdSwitch is set back to item.isChecked. For other items, only changes the user presses are
 * passed to owner.clickListener, together with the holder's adapter position.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.databinding.ToggleItemBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class NotificationSwitchListener(
    private val item: SwitchIconWithTagModel,
    private val binding: ToggleItemBinding,
    private val owner: ActionVR,
    private val holder: ViewBindingViewHolder<*>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // A data-driven item keeps the state from its data; only presses by the user are reported.
        if (item.shouldUpdateFromDataOnly) {
            val data = item.isChecked
            binding.sdSwitch.isChecked = data
            return
        }
        // Changes made in code, such as setting isChecked while binding, leave the button
        // unpressed and are ignored here.
        if (!buttonView.isPressed) {
            return
        }
        val interaction = owner.clickListener
        if (interaction != null) {
            // The position is read at the moment of the click, so it matches the holder's current
            // place in the adapter.
            val position = holder.adapterPosition
            interaction.onCompoundButtonChecked(buttonView, position, isChecked, item)
        }
    }
}
