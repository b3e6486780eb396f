/*
 * Routes a LiveData value to the activity by kind: INITIAL_INDEX submits a widget list to the
 * adapter, and any other kind passes the value to handleError as an HPError.
 */
package com.elsavo.app.v2.notificationsetting

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig

class NotificationObserver(
    private val activity: HPNotificationSettingActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            HPNotificationSettingActivity.INITIAL_INDEX -> {
                (data as List<HPWidgetConfig>?)?.also {
                    activity.adapter?.submitList(it)
                }
            }

            else -> {
                (data as HPError?).also {activity.run {  handleError(it) }  }
            }
        }
    }
}
