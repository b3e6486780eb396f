/*
 * Forwards the error data unchanged, null included, to the sheet's showErrorOverlay.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ErrorDisplayHandler(val sheet: GenericFormBottomSheet) : (ErrorType1Data?) -> Unit {
    override fun invoke(errorType1Data: ErrorType1Data?) {
        sheet.showErrorOverlay(errorType1Data)
    }
}
