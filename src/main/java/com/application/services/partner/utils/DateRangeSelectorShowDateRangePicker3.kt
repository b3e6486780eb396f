package com.application.services.partner.utils

import android.view.View

/**
 * The date range picker's negative-button listener: the picker closes itself and no range is
 * reported.
 */
class DateRangeSelectorShowDateRangePicker3 : View.OnClickListener {
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmField
        val instance = DateRangeSelectorShowDateRangePicker3()
    }
}
