/*
 * Completes a logout request. Local logout runs when the response reports success or when forcing,
 * and the caller always receives the response's success and message. An hp_logout analytics event
 * then records the outcome.
 */
package com.elsavo.app.v2.utilities

internal class LogoutResultHandler(private val onComplete: ((ElsaVoManager.LogoutResult) -> Unit)?,
                                   private val forceLogout: Boolean) : Function2<HPLogoutTask, HPLogoutTask.LogoutResponse, Unit> {

    override fun invoke(task: HPLogoutTask, response: HPLogoutTask.LogoutResponse) {
        response.run {
            if(success || forceLogout) task.logout()

            onComplete?.invoke(ElsaVoManager.LogoutResult(success, message))
            AnalyticsTracker.sendEventWithDefaults("hp_logout",
                arrayOf("hp_partner_screen", success.toString()))
        }
    }

}
