/*
 * Forwards an AM/PM spinner choice to the delegate's Listener with the row's current position, the
 * time type given at creation (1 start, 2 end) and the chosen spinner index; a cleared selection
 * reports nothing.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.view.View
import android.widget.AdapterView
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SpinnerItemSelectedListener(
    private val delegate: DaySlotDelegate,
    private val holder: ViewBindingViewHolder<DaySlotData>,
    private val spinnerKind: Int,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        delegate.listener?.onSpinnerItemSelected(
            adapterPosition = holder.adapterPosition,
            timeType = spinnerKind,
            value = position
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
