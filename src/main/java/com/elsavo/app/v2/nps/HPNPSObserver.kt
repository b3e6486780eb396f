package com.elsavo.app.v2.nps

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The NPS screen's page observers; [kind] 0: the loading state (null counts as not loading) shows
 * or hides the loader, 1: a redirection is carried out from the activity.
 */
class HPNPSObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as HPNPSActivity
                if (value == true) activity.showLoader() else activity.hideLoader()
            }
            else -> {
                val activity = target as HPNPSActivity
                val request = value as RedirectionController.RedirectionRequest? ?: return
                RedirectionController.handleActivityAction(activity, request)
            }
        }
    }
}
