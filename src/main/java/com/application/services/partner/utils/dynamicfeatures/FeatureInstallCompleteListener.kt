/*
 * Handles the result of a query for split install session states. When the query succeeds, each
 * session whose status() is 2 is cancelled and a Requested state naming its modules is posted. A
 * failed query or a null result posts nothing.
 */
package com.application.services.partner.utils.dynamicfeatures

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallSessionState

class FeatureInstallCompleteListener(
    private val manager: DynamicFeatureManager
) : OnCompleteListener<List<SplitInstallSessionState>> {
    override fun onComplete(task: Task<List<SplitInstallSessionState>>) {
        if (task.isSuccessful) {
            task.result?.forEach { state ->
                if (state.status() == 2) {
                    manager.splitInstallManager.cancelInstall(state.sessionId())
                    manager.postStatus(FeatureInstaller.InstallState.Requested(state.moduleNames()))
                }
            }
        }
    }
}
