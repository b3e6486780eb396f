package com.application.services.partner.utils

import android.content.DialogInterface

/** The date range picker's cancel listener: a cancelled picker reports no range. */
class DateRangeSelectorShowDateRangePicker4 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }

    companion object {
        @JvmField
        val instance = DateRangeSelectorShowDateRangePicker4()
    }
}
