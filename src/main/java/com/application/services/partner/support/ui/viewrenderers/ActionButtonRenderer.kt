/*
 * Turns SupportButton list items into SushiButton rows for a RecyclerView. createViewHolder runs
 * once per holder: it inflates the button layout and wraps it in a binding. bindItem runs on every
 * bind: it styles the button from the item's text, colour, action type and icon, then installs a
 * debounced click listener tied to that item.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.support.databinding.SushiButtonBinding
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Renderer for SupportButton items.
 */
class ActionButtonRenderer(
    val interactionListener: ItemActionListener,
    val supportUtils: SupportUtils?
) : ItemViewBinder<SupportButton, ViewBindingViewHolder<SupportButton>>(SupportButton::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SupportButton> {
        // Inflate the layout whose root is the SushiButton
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_action_button, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root itself must be a SushiButton; any other root type fails this cast with a
        // ClassCastException when the holder is created.
        val binding = SushiButtonBinding(view as SushiButton)
        return ViewBindingViewHolder(binding)
    }

    override fun bindItem(
        item: SupportButton,
        holder: ViewBindingViewHolder<SupportButton>
    ) {
        // A holder whose binding is not a SushiButtonBinding is left untouched, with no style and
        // no click listener.
        val binding = holder.binding as? SushiButtonBinding
        // The listener is replaced on every bind, so a recycled button reports the item it shows
        // now. It is set even when supportUtils is null and styling is skipped.
        binding?.root?.let { button ->
            // Styling is applied only when support utils are available
            supportUtils?.let {
                with(SupportViewStyler) { button?.applyButtonStyle(
                    item.supportText?.textVal,
                    item.bgColor,
                    item.actionType,
                    item.iconHex
                ) }
            }

            // Handle Click
            button.setOnDebouncedClickListener(
                SupportButtonClickListener(this, item, holder)
            )
        }
    }
}
