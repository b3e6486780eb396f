/*
 * Forwards each toast event to the sheet to show.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(private val sheet: HPSwitchOutletBottomSheet) : (HPToastPOJO) -> Unit {
    override fun invoke(toast: HPToastPOJO) {
        sheet.showToast(toast)
    }
}
