package com.application.services.partner.ui.viewinteractions

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The in-app update's install listener: each install status Play reports is handed to the
 * controller (see InAppUpdateController.handleInstallStatus).
 */
class GestureTouchListener(
    private val controller: InAppUpdateController,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        controller.handleInstallStatus(state.installStatus())
    }
}
