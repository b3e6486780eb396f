package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.productdetailsv2.PhotoFileCallback
import com.elsavo.app.v2.popup.widgetbottomsheet.FileUploadCallback
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet

/**
 * Activity results of the screens' launchers; kind selects the screen and the handling.
 */
class ActivityResultDispatcher(
    private val target: Any,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            18 -> {
                // The camera wrote the picture to the sheet's photoFile, which is then uploaded.
                val sheet = target as WidgetBottomSheet
                if (result.resultCode == Activity.RESULT_OK) {
                    FileUploadCallback(sheet).invoke(sheet.photoFile)
                }
            }
            19 -> {
                // The camera wrote the picture to the fragment's photoFile; a cancelled capture
                // leaves it unused.
                val fragment = target as HPProductDetailsV2Fragment
                if (result.resultCode == Activity.RESULT_OK) {
                    PhotoFileCallback(fragment).invoke(fragment.photoFile)
                }
            }
        }
    }
}
