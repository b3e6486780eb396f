package com.application.services.partner.utils

import com.google.android.material.datepicker.RangeDateSelector

/** A date range picker's selector where a start date alone is a complete pick (one day). */
class RangeAndSingleDateSelector : RangeDateSelector() {

    override fun isSelectionComplete(): Boolean = selection.first != null
}
