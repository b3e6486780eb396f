/*
 * Hides the sheet's keyboard when given true, and does nothing for false or null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class BooleanTrueLambda(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(bool: Boolean?) { when (bool) {
            true -> { sheet.hideKeyboard() }
            else -> {} } }
}
