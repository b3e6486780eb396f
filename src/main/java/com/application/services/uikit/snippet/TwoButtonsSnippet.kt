/*
 * Connects a row of two horizontal buttons to the recycler list. createViewHolder inflates the
 * layout, wraps it in a ProgressButtonViewHolder and attaches click handlers to both buttons. bind
 * hands each item to the holder's own bindData.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.TwoButtonsBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TwoButtonsSnippet(val interaction: ItemActionListener?)
    : ItemViewBinder<HorizontalStateMachineButtonData, ProgressButtonViewHolder>(
        HorizontalStateMachineButtonData::class.java
) {
    override fun bind(data: HorizontalStateMachineButtonData, holder: ProgressButtonViewHolder) {
        // All state rendering is left to the holder, so this binder only routes the item.
        holder.bindData(data)
    }

    /**
     * The layout is inflated against the RecyclerView without attaching, so layout params from its
     * root attributes are applied.
     */
    override fun createViewHolder(parent: ViewGroup): ProgressButtonViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.two_horizontal_buttons, parent, false)
        val horizontalButtons = TwoButtonsBinding.bind(itemView)
        val holder = ProgressButtonViewHolder(horizontalButtons)

        // A positive tap and a negative tap both send the same holder item and position, so the
        // listener cannot tell from these arguments which button was pressed.
        horizontalButtons.btnPositive.setOnClickListener { interaction?.onItemClicked(holder.item, holder.adapterPosition) }
        horizontalButtons.btnNegative.setOnDebouncedClickListener { interaction?.onItemClicked(holder.item, holder.adapterPosition) }

        return holder
    }
}
