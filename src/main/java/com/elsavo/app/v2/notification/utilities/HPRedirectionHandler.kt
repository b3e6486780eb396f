package com.elsavo.app.v2.notification.utilities

import android.app.Activity

/**
 * Carries out a redirection of [type] from [activity] through [RedirectionController], as the
 * module's screens do.
 */
class HPRedirectionHandler(private val activity: Activity, val type: String?) {

    fun redirect(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, request)
    }
}
