/*
 * Renders a selectable button and reports taps to an optional listener. The bind step applies
 * padding, title and width from the item, then picks the button type from the selected flag. That
 * last step only works when the holder's root view is itself the imported button class; otherwise
 * the cast yields null and the type is left unchanged.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.SelectableButtonBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton

class SelectableButtonVR(
    val universalInteractionListener: ItemActionListener? = null,
) : ItemViewBinder<SelectableButtonRVData, ViewBindingViewHolder<*>>(
    SelectableButtonRVData::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view =
            SelectableButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<SelectableButtonRVData>(view)
        // The item and position are read when the click fires, so a recycled holder reports
        // whatever it is bound to at that moment.
        setDebouncedClick(viewHolder.itemView) {
            universalInteractionListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
        }

        return viewHolder

    }

    override fun bindViewHolder(item: SelectableButtonRVData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? SelectableButtonBinding)?.let {
            it.actionButton?.let { button ->
                button.applyPaddingConfig(item.layoutConfigData)
                button.text = item.title
                // Week-day buttons get a fixed pixel width from the medium_button_width dimension;
                // all other buttons wrap their content.
                button.layoutParams.width = when {
                    item.isWeekDayButton -> {
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.medium_button_width)
                    }

                    else -> {
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
        // This runs outside the binding cast, so the button type is still set when the binding is
        // some other type, as long as itemView is the button class.
        bindButtonType(holder.itemView, item)
    }

    // Selected buttons use button type 0, unselected ones type 1
    fun bindButtonType(view: View?, item: SelectableButtonRVData) {
        (view as? SushiButton)?.let {
            val buttonType = when (item.selected) {
                true -> {
                    0
                }

                false -> {
                    1
                }
            }
            it.setButtonType(buttonType)
        }
    }
}
