package com.application.services.partner.ui.viewinteractions

import androidx.activity.result.ActivityResultCallback
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet

/**
 * Permission request results of the screens' launchers; kind selects the screen and the handling.
 */
class PermissionCallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        when (kind) {
            4 -> {
                // The camera permission of the widget sheet: once granted the camera opens.
                val sheet = target as WidgetBottomSheet
                if (granted) {
                    sheet.launchCamera()
                }
            }
        }
    }
}
