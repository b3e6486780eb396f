/*
 * Finishes a logout only when its response reports success; a failed response does nothing here.
 */
package com.elsavo.app.v2.notification.utilities

import com.elsavo.app.v2.utilities.HPLogoutTask

object LogoutResultHandler : Function2<HPLogoutTask, HPLogoutTask.LogoutResponse, Unit> {
    override fun invoke(hpLogoutTask: HPLogoutTask, logoutResponse: HPLogoutTask.LogoutResponse) {
        if (logoutResponse.success) {
            // The session is cleared before completion is signalled for this task.
            hpLogoutTask.clearSession()
            HPLogoutTask.onLogoutComplete(hpLogoutTask)
        }
    }
}
