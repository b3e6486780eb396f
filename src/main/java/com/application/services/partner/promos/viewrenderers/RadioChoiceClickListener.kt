/*
 * Same enabled/disabled split as RadioCheckClickListener, but it changes no view: enabled items go
 * to onToggled, everything else to onAction.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View

internal class RadioChoiceClickListener(
    private val holder: PromoItemViewHolder,
    private val listener: PromoItemViewHolder.ItemActionListener?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = holder.item
        if (data != null && data.isEnabled) {
            listener?.onToggled(holder.adapterPosition, data)
        } else {
            // data can be null here, because a missing item also falls into this branch.
            listener?.onAction(data)
        }
    }
}
