package com.zomato.android.zcommons.bottomsheets

/**
 * An activity hosting a bottom sheet, told when the sheet is dismissed.
 */
interface BottomSheetDismissListener {
    fun onBottomSheetDismissed()
}
