/*
 * Turns Play split install session updates into FeatureInstaller.InstallState values posted
 * through the given DynamicFeatureManager. Only updates for the manager's current session id are
 * handled. Other sessions, and statuses without a branch, post nothing. Each posted state carries
 * the manager's pendingFeatures list as its feature ids.
 */
package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlin.math.roundToInt

class SessionStateListener(
    private val manager: DynamicFeatureManager
) : SplitInstallStateUpdatedListener {
    override fun onStateUpdate(state: SplitInstallSessionState) {
        if (state.sessionId() == manager.sessionId) {
            when (state.status()) {
                // On failure pendingFeatures is left as it is, unlike in the installed branch;
                // flushDeferred runs after Failed is posted.
                SplitInstallSessionStatus.FAILED -> {
                    manager.postStatus(
                        InstallState.Failed(
                            errorCode = state.errorCode(),
                            featureIds = manager.pendingFeatures
                        )
                    )

                    manager.flushDeferred()
                }

                SplitInstallSessionStatus.INSTALLED -> {
                    // The Installed state is built from pendingFeatures before the list is
                    // cleared; clearing first would report an empty list of feature ids.
                    manager.postStatus(InstallState.Installed(featureIds = manager.pendingFeatures))

                    manager.pendingFeatures = emptyList()
                    manager.flushDeferred()
                }

                // Progress is a percent, for example 3 of 12 MB gives 25; a total of 0 gives 0.
                SplitInstallSessionStatus.DOWNLOADING -> manager.postStatus(
                    InstallState.Downloading(
                        progress = if (state.totalBytesToDownload() > 0) (state.bytesDownloaded().toFloat() / state.totalBytesToDownload() * 100).roundToInt() else 0,
                        featureIds = manager.pendingFeatures
                    )
                )

                // A null resolution intent gives a null sender.
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> manager.postStatus(
                    InstallState.RequiresConfirmation(
                        sender = state.resolutionIntent()?.intentSender,
                        featureIds = manager.pendingFeatures
                    )

                )

                // Installing is reported as Pending, using the same byte-based percent as
                // downloading.
                SplitInstallSessionStatus.INSTALLING -> manager.postStatus(
                    InstallState.Pending(
                        progress = if (state.totalBytesToDownload() > 0) (state.bytesDownloaded().toFloat() / state.totalBytesToDownload() * 100).roundToInt() else 0,
                        featureIds = manager.pendingFeatures
                    )
                )
            }
        }
    }
}
