package com.elsavo.app.profile

import androidx.lifecycle.Observer

/**
 * Mode 0 treats values as loading flags; any other mode treats every emission as a back request.
 * HPProfileActivity observes its view model's loadingEvent (mode 0) and closeEvent (mode 1) with it.
 */
class ProfileActivityObserver(
    val activity: HPProfileActivity,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Boolean value in mode 0 throws here.
                if (t as Boolean) {
                    activity.loadingDialog.show()
                } else {
                    activity.loadingDialog.dismiss()
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
