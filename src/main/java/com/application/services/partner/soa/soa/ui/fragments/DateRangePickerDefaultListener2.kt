package com.application.services.partner.soa.soa.ui.fragments

import android.view.View

/**
 * The range picker's negative button: the picker dismisses itself, nothing else happens.
 */
object DateRangePickerDefaultListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
