package com.elsavo.app.v2.base

import com.elsavo.app.v2.utilities.HPLogoutTask

// Runs the logout on the task and then completes it
val HPLogoutTaskAction: (HPLogoutTask, HPLogoutTask.LogoutResponse) -> Unit = { hpLogoutTask, _ ->
    hpLogoutTask.performLogout()
    HPLogoutTask.onLogoutComplete(hpLogoutTask)
}
