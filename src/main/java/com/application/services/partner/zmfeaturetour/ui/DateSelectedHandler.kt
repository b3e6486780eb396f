package com.application.services.partner.zmfeaturetour.ui

import java.util.Date

/**
 * Stores the picked date on the sheet and shows it formatted.
 */
class DateSelectedHandler(
    private val sheet: OnboardedGoOnlineBottomSheet,
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        // The time is epoch milliseconds; the same Date is stored and displayed, so both always
        // agree.
        Date(time).let {
            sheet.selectedDate = it
            sheet.binding?.dateText?.setText(sheet.dateFormat.value.format(it))
        }
    }
}
