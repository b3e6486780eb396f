/*
 * Forwards a date chosen in a DatePickerDialog to the fragment's view model, tagged with the
 * OfferDateSelectionData it was created for, so the state update knows which date field changed.
 */
package com.application.services.partner.offer.ui.customoffer

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData

class CustomOfferDateSetListener(
    private val fragment: CustomOffersFragment,
    private val data: OfferDateSelectionData
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        val viewModel = fragment.getViewModel()
        viewModel.applyDate(
            data,
            year,
            month,
            day
        )
    }

}
