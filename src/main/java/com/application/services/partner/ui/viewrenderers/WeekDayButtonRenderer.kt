/*
 * Binds week day selector models to inflated buttons, setting each day's title and a
 * selection-dependent button type, and passes debounced taps to the supplied listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.WeekDayButtonBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class WeekDayButtonRenderer(
    val interactionListener: ItemActionListener
) : ItemViewBinder<WeekDaySelectorModel, ViewBindingViewHolder<WeekDaySelectorModel>>(
    WeekDaySelectorModel::class.java
) {

    override fun bind(
        item: WeekDaySelectorModel,
        holder: ViewBindingViewHolder<WeekDaySelectorModel>
    ) {
        // A holder with any other binding type is left unbound rather than throwing.
        val weekDayButton = holder.binding as? WeekDayButtonBinding ?: return

        weekDayButton.root.text = item.dayTitle
        weekDayButton.root.buttonType =
            if (item.isSelected) 0 else 1
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<WeekDaySelectorModel> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WeekDayButtonBinding.inflate(inflater, parent, false)
        return ViewBindingViewHolder<WeekDaySelectorModel>(binding).also { holder ->
            binding.root.setOnDebouncedClickListener {
                interactionListener.onItemClicked(holder.item, holder.layoutPosition)
            }
        }
    }

}
