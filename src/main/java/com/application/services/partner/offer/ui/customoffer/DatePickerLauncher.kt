/*
 * Opens a platform date picker for a single offer date, preset from fields of startDate. Days are
 * limited to the range from minStartDate to maxEndDate, and the chosen date is passed to
 * CustomOfferDateSetListener together with the selection data.
 */
package com.application.services.partner.offer.ui.customoffer

import android.app.DatePickerDialog
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData

class DatePickerLauncher(private val fragment: CustomOffersFragment) : (OfferDateSelectionData?) -> Unit {
    override fun invoke(data: OfferDateSelectionData?) {
        // A null selection data opens nothing.
        data?.let { dateData ->
            val datePicker = DatePickerDialog(
                fragment.requireContext(),
                R.style.MxDateDialog,
                CustomOfferDateSetListener(fragment, dateData),
                dateData.startDate.get(1),
                dateData.startDate.get(2),
                dateData.startDate.get(5)
            )
            // Both bounds are set before show, so days outside them cannot be chosen.
            datePicker.datePicker.minDate = dateData.minStartDate.timeInMillis
            datePicker.datePicker.maxDate = dateData.maxEndDate.timeInMillis
            // Only show the dialog while the fragment is in the foreground
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                datePicker.show()
            }
        }
    }
}
