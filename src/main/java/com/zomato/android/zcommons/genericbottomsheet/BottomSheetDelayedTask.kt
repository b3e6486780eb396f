/*
 * Runnable that the sheet's handler or views queue: caseId 0 recomputes the dialog height, and any
 * other caseId turns off the transparent background and rebinds if the view exists.
 */
package com.zomato.android.zcommons.genericbottomsheet

class BottomSheetDelayedTask(val sheet: BaseGenericBottomSheet, val caseId: Int) : Runnable {
    /**
     * Do the specified operation inside this `run()` method.
     */
    override fun run() {
        when(caseId) {
            0 -> {
                sheet.fixDialogHeight()
            }
            else -> {
                sheet.isTransparentBackground = false
                if (sheet.view != null) {
                    sheet.bindData()
                }
            }
        }
    }
}
