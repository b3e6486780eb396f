/*
 * Applies an enabled flag to the sheet's bottom button. This is skipped only when form data sets
 * shouldCheckSheetValidity to false; null form data still applies it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class BottomButtonEnabledBinder(
    private val sheet: GenericFormBottomSheet
) : Function1<Boolean?,
        Unit> {
    override fun invoke(isEnabled: Boolean?) {
        val sheet = sheet
        if (sheet.formData?.shouldCheckSheetValidity != false) sheet.bottomButton.setEnabled(
            isEnabled!!
        )
    }
}
