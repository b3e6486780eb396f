package com.application.services.partner.utils.dynamicfeatures

import android.content.IntentSender
import androidx.lifecycle.MutableLiveData

/**
 * Abstracts installing dynamic feature modules and publishes progress through one shared LiveData.
 */
interface FeatureInstaller {
    companion object {
        /**
         * Zero marks that no install session is active.
         */
        internal const val NO_SESSION_ID = 0
    }

    fun isInstalled(featureName: String): Boolean
    fun requestInstall(featureName: String)
    fun requestInstallBatch(featureNames: List<String>)
    fun getInstallState(): MutableLiveData<InstallState?>

    /**
     * Every state carries the ids of the features in the session it reports on.
     */
    sealed class InstallState(val featureIds: List<String>) {
        class Downloading(val progress: Int, featureIds: List<String>) :
            InstallState(featureIds)

        // errorCode is not kept as a property, so observers cannot read it from this state.
        class Failed(errorCode: Int, featureIds: List<String>) :
            InstallState(featureIds)

        class Installed(featureIds: List<String>) : InstallState(featureIds)
        // The install stopped on a network error; it can be requested again once online.
        class NetworkError(featureIds: List<String>) : InstallState(featureIds)
        class Pending(val progress: Int, featureIds: List<String>) :
            InstallState(featureIds)

        class Requested(featureIds: List<String>) : InstallState(featureIds)
        class Initiated(featureIds: List<String>) : InstallState(featureIds)
        // The sender is kept, so observers can launch the confirmation from this
        // state.
        class RequiresConfirmation(val sender: IntentSender?, featureIds: List<String>) :
            InstallState(featureIds)
    }
}
