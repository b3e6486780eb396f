/*
 * Sends every click to the sheet's onPrimaryButtonClick. The mode 0 branch and the branch for
 * every other mode make the same call.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

class DismissClickListener(private val sheet: GenericFormBottomSheet, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.onPrimaryButtonClick()
            }
            else -> {
                sheet.onPrimaryButtonClick()
            }
        }
    }
}
