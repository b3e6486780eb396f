package com.elsavo.app.v2.zpl

import com.elsavo.app.v2.utilities.HPError

/** Shows a failed request's error. */
class ErrorHandler(private val activity: HPZPLDeviceActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
