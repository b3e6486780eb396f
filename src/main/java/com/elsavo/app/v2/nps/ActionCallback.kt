package com.elsavo.app.v2.nps

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.utilities.HPError

/**
 * The NPS screen's dialog and error observers; [kind] 0: a popup is shown from the activity,
 * 1: an error is shown.
 */
class ActionCallback(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = target as HPNPSActivity
        when (kind) {
            0 -> {
                val popup = value as PopupActionHandler.PopupAction? ?: return
                PopupActionHandler.handlePopupAction(popup, activity, null)
            }
            else -> activity.showError(value as HPError?)
        }
    }
}
