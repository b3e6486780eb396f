/*
 * Keeps the sheet's bottom button enabled unless the incoming list is null or empty and the form
 * data marks the bottom button's action as disabled with the value 1.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class BottomButtonEnabler(private val sheet: GenericFormBottomSheet) : Function1<List<*>?, Unit> {
    override fun invoke(it: List<*>?) {
        sheet.bottomButton.isEnabled = !(it.isNullOrEmpty() && sheet.presenter
            ?.formData?.bottomButton?.isActionDisabled == 1)
    }
}
