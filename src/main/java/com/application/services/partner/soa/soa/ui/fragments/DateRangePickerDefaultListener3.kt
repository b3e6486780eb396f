package com.application.services.partner.soa.soa.ui.fragments

import android.content.DialogInterface

/**
 * The range picker's cancel callback: the picker dismisses itself, nothing else happens.
 */
object DateRangePickerDefaultListener3 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
