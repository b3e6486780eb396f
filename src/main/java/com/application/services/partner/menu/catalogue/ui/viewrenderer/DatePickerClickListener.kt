/*
 * Opens a themed date picker when the weekday-repeat row is tapped, starting on today's date. The
 * chosen date goes to a DateSelectedListener built from the same view, binding, item and callback,
 * so selection handling lives there rather than here.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.app.DatePickerDialog
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.databinding.RepeatsOnWeekdaysBinding
import com.application.services.uikit.utils.DebouncedOnClickListener
import java.util.Calendar

internal class DatePickerClickListener(
    private val binding: RepeatsOnWeekdaysBinding,
    private val item: RepeatsOnRVData,
    private val callback: RepeatsOnWeekdaysDelegate,
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {
        DatePickerDialog(
            v.context,
            R.style.MxDateDialog,
            DateSelectedListener(v, binding, item, callback),
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        ).apply {
            // minDate takes epoch milliseconds, so setting it to the current time keeps days
            // before today from being picked.
            datePicker.minDate = Calendar.getInstance().time.time
            show()
        }
    }
}
