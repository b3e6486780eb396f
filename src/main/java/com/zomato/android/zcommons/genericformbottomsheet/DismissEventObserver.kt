package com.zomato.android.zcommons.genericformbottomsheet

/**
 * A true event runs the sheet's dismiss action, and closes the sheet when it should; false and
 * null are ignored.
 */
class DismissEventObserver(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(dismiss: Boolean?) {
        if (dismiss == true) {
            DismissAction(sheet).invoke()
        }
    }
}
