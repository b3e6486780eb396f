/*
 * Runnable that, when run, passes its service and four stored arguments unchanged to
 * SettingsManager.notifyIfInBg.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.SettingsManager

class SocketServiceTask(
    val service: SocketService,
    val requestCode: Int,
    val force: Boolean,
    val isRetry: Boolean,
    val reason: String
) : Runnable {

    override fun run() {
        SettingsManager.notifyIfInBg(service, requestCode, force, isRetry, reason)
    }
}
