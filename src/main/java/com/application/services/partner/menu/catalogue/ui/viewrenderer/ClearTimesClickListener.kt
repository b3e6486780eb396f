/*
 * Clears a repeat-days row's date range when tapped. It blanks both visible time labels and
 * empties the model's start and end dates, so the cleared state survives a rebind.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.databinding.RepeatsOnWeekdaysBinding
import com.application.services.uikit.utils.DebouncedOnClickListener

class ClearTimesClickListener(
    private val binding: RepeatsOnWeekdaysBinding,
    private val model: RepeatsOnRVData
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        binding.visibleSlot.fromTime.text = ""
        binding.visibleSlot.toTime.text = ""
        // RepeatsOnWeekdaysDelegate.bind treats these empty strings as unset through
        // isNullOrEmpty, which disables the delete icon.
        model.startDate = ""
        model.endDate = ""
    }
}
