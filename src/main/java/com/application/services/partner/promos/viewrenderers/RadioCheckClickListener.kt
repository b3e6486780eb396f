/*
 * Handles taps on a checkbox choice row. Enabled items go to onToggled with the holder's adapter
 * position. Otherwise the checkbox state is inverted and the item is passed to onAction.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.promos.databinding.ChoiceItemBinding

internal class RadioCheckClickListener(
    private val holder: PromoItemViewHolder,
    private val binding: ChoiceItemBinding,
    private val listener: PromoItemViewHolder.ItemActionListener?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is read from the holder at tap time, so a recycled holder reports the item it
        // currently shows.
        val data = holder.item
        if (data != null && data.isEnabled) {
            listener?.onToggled(holder.adapterPosition, data)
        } else {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
            listener?.onAction(holder.item)
        }
    }
}
