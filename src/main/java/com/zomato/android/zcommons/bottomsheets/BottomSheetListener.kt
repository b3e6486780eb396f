/*
 * Declares callbacks for a bottom sheet being shown and dismissed.
 */
package com.zomato.android.zcommons.bottomsheets

interface BottomSheetListener {
    fun onSheetShown()
    fun onSheetDismissed()
}
