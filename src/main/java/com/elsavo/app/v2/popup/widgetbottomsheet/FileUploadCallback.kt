/*
 * Passes a captured file to the sheet's view model for document upload, or shows a generic error
 * toast when the file is null.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.HPToastPOJO
import com.application.services.partner.R
import java.io.File

class FileUploadCallback(private val sheet: WidgetBottomSheet) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null) {
            sheet.viewModel.uploadDocumentApi(file)
        } else {
            sheet.showToast(HPToastPOJO(sheet.getString(R.string.something_went_wrong)))
        }
    }
}
