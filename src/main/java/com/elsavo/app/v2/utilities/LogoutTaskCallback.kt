/*
 * Logs the task out only on a successful response, with no caller callback or analytics.
 */
package com.elsavo.app.v2.utilities

internal object LogoutTaskCallback : Function2<HPLogoutTask, HPLogoutTask.LogoutResponse, Unit> {

    override fun invoke(task: HPLogoutTask, response: HPLogoutTask.LogoutResponse) {
        if(response.success) {
            task.logout()
        }
    }

}
