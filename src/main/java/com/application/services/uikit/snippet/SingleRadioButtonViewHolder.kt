/*
 * Holds a single radio row. At construction it wires debounced clicks on both the row root and the
 * radio button to the same listener call.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.RadioButtonBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class SingleRadioButtonViewHolder(
    binding: RadioButtonBinding,
    listener: ItemActionListener?
) : ViewBindingViewHolder<SingleRadioData>(
    binding
) {
    init {
        binding.root.setDebouncedClick {
            // Item and position are read when the click fires, not at construction, so rebinding
            // the holder needs no rewiring.
            listener?.onItemClicked(item, bindingAdapterPosition)
        }

        // The button gets its own handler as well as the root, so a tap on either view reports the
        // item.
        binding.radioButton.setDebouncedClick {
            listener?.onItemClicked(item, bindingAdapterPosition)
        }
    }
}
