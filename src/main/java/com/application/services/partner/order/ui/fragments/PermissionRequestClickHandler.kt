/*
 * Stateless click handler that opens the notification settings from the first view's context, then
 * shows a toast asking the user to allow notifications.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils

object PermissionRequestClickHandler : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        v1.context?.let { it1 ->
            AppUtils.openNotificationSettings(it1)
        }
        // The toast text is read through the global resource context, not the view's; both steps
        // are skipped when the view has no context.
        v1.context?.let { it1 ->
            ViewUtils.showToast(
                it1,
                ResourceUtils.mContext.resources
                    .getString(R.string.tiramisu_notifications_permission_allow)
            )
        }
    }
}
