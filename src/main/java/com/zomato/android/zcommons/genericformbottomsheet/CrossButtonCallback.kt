package com.zomato.android.zcommons.genericformbottomsheet

/**
 * The sheet's close button: runs its dismiss action, then closes it.
 */
class CrossButtonCallback(private val sheet: GenericFormBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.handleDismissAction()
        sheet.handleClose()
    }
}
