/*
 * Reacts to in-app update download states by toggling an update layout, showing a toast on cancel
 * or failure, and completing the update once it is downloaded.
 */
package com.application.services.partner.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class InAppUpdateStateObserver(
    private val helper: InAppUpdateViewHelper,
    private val layout: ConstraintLayout,
    private val activity: BaseActivity,
) : (DownloadState?) -> Unit {
    override fun invoke(it: DownloadState?) {
        when (it) {
            // Hides the layout while a download runs; it comes back only on cancel or failure.
            DownloadState.RUNNING -> layout.visibility = View.GONE
            DownloadState.CANCELED, DownloadState.FAILED -> {
                showShortToast(
                    activity,
                    AppContextHolder.getAppContext().resources.getString(R.string.app_update_cancelled_message_flexible),
                )
                layout.visibility = View.VISIBLE
            }
            // Does nothing if the activity has no update manager; null and all other states are
            // ignored.
            DownloadState.DOWNLOADED -> activity.inAppUpdateManager?.completeUpdate()
            else -> Unit
        }
    }
}
