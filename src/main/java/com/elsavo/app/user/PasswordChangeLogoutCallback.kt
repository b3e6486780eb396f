/*
 * Logout callback used after a successful password change: it clears the session and shows a
 * confirmation message, and it ignores the response.
 */
package com.elsavo.app.user

import com.elsavo.app.v2.utilities.HPLogoutTask

object PasswordChangeLogoutCallback : (HPLogoutTask, HPLogoutTask.LogoutResponse) -> Unit {
    override fun invoke(hpLogoutTask: HPLogoutTask, response: HPLogoutTask.LogoutResponse) {
        hpLogoutTask.clearSession()
        hpLogoutTask.showMessage("Password change successfully")
    }
}
