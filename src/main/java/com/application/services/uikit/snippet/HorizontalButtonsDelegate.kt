/*
 * Binds a HorizontalButtonsData item to a row of two buttons in a recycler list. createViewHolder
 * inflates the layout and attaches debounced click handlers, giving each one the delegate and the
 * holder. bind only reapplies the size config, the background config and the button contents for
 * the current item.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.HorizontalButtonsBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class HorizontalButtonsDelegate(val clickListener: ItemActionListener) :
    ItemViewBinder<HorizontalButtonsData, ViewBindingViewHolder<*>>(HorizontalButtonsData::class.java) {

    override fun bind(item: HorizontalButtonsData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? HorizontalButtonsBinding)?.let { binding ->
            binding.root.applySizeConfig(item.layoutConfigData)
            binding.root.applyBackgroundConfig(item.bgConfigData)
            // Only the first two entries of item.buttons are shown. A null list, or a list that is
            // too short, passes null for the missing slot: a one-entry list gives button2 null.
            binding.button1.bindButton(item.buttons?.getOrNull(0))
            binding.button2.bindButton(item.buttons?.getOrNull(1))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_horizontal_buttons, parent, false)

        val binding = HorizontalButtonsBinding.bind(view)
        // Handlers are set here, once per holder, and not on every rebind of a recycled holder.
        return ViewBindingViewHolder<HorizontalButtonsData>(binding).apply {
            binding.button1.setOnDebouncedClickListener(
                ButtonClickHandler(this@HorizontalButtonsDelegate, this),
            )

            binding.button2.setOnDebouncedClickListener(
               ButtonClickListener(this@HorizontalButtonsDelegate, this),
            )
        }
    }
}
