/*
 * Runs the sheet's dismiss handling when invoked, but only if the sheet exists, is added, and its
 * activity is neither destroyed nor finishing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class DismissAction(
    private val sheet: GenericFormBottomSheet?
) : () -> Unit {
    override fun invoke() {
        val sheet = sheet
        if (sheet != null) {
            var fragment: GenericFormBottomSheet? = sheet
            if (fragment != null) {
                if (!fragment.isAdded) {
                    fragment = null
                }
                if (fragment != null) {
                    fragment.activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let {
                        sheet.handleDismissAction()
                        // handleClose runs only after handleDismissAction, and only when
                        // shouldHandleClose is true.
                        if (sheet.shouldHandleClose) {
                            sheet.handleClose()
                        }
                    }
                }
            }
        }
    }
}
