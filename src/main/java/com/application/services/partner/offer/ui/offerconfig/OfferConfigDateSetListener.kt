/*
 * Takes a date chosen in a platform date picker, stores it as one date row's start date, then
 * redraws that row and refreshes the screen state.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.utils.clearTimeOfDay
import java.util.Calendar

class OfferConfigDateSetListener(
    private val data: OfferDateSelectionData,
    private val fragment: OfferConfigFragment,
    private val position: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCal = Calendar.getInstance()
        // The picker's month is zero-based like Calendar's, so it passes straight through;
        // Calendar.getInstance carries the current time, which set leaves in place.
        selectedCal.set(year, month, dayOfMonth)
        selectedCal.clearTimeOfDay()
        data.startDate = selectedCal
        fragment.adapter.notifyItemChanged(position)
        fragment.refreshState()
    }
}
