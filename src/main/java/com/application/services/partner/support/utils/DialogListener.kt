/*
 * Callback contract for a dialog's positive click and its dismissal.
 */
package com.application.services.partner.support.utils

interface DialogListener {
    fun onPositiveClick()
    fun onDismiss()
}
