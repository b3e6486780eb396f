/*
 * Handles the camera's result file: a non-null file goes to the view model's processCapturedImage,
 * while null shows a generic error toast.
 */
package com.elsavo.app.v2.productdetailsv2

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import java.io.File

class PhotoFileCallback(val fragment: HPProductDetailsV2Fragment) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null) {
            fragment.viewModel.processCapturedImage(file)
        } else {
            fragment.showToast(HPToastPOJO(fragment.getString(R.string.something_went_wrong)))
        }
    }
}
