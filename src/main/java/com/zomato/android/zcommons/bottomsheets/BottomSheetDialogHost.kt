package com.zomato.android.zcommons.bottomsheets

/**
 * An activity hosting a bottom sheet dialog, told once the sheet's content has been laid out.
 */
interface BottomSheetDialogHost {
    fun onContentLaidOut()
}
