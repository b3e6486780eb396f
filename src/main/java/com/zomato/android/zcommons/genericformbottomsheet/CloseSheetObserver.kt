package com.zomato.android.zcommons.genericformbottomsheet

/**
 * A true event closes the sheet without running its dismiss action; false and null are ignored.
 */
class CloseSheetObserver(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(close: Boolean?) {
        if (close == true) {
            sheet.handleClose()
        }
    }
}
