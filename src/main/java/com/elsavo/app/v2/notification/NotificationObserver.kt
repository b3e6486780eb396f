/*
 * Relays a LiveData change to the notification activity: kind 0 passes it to handleError, other
 * kinds finish it.
 */
package com.elsavo.app.v2.notification

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class NotificationObserver(
    private val activity: HPNotificationActivity,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.handleError(value as HPError)
            else -> activity.finish()
        }
    }
}
