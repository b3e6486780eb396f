/*
 * Click listener that asks the activity's in-app update manager to start an update, and does
 * nothing when that manager is null.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class ActivityClickListener(private val activity: BaseActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 and every other kind make the same call.
        when (kind) {
            0 -> {
                activity.inAppUpdateManager?.startUpdate(activity, false)
            }

            else -> {
                activity.inAppUpdateManager?.startUpdate(activity, false)
            }
        }
    }
}
