/*
 * Installs on-demand modules through the Play split install manager and reports states as LiveData
 * of InstallState. requestInstallBatch drops ids already installed and posts Installed when none
 * remain. Otherwise it either starts one install session or, while a session is marked pending,
 * parks the ids in deferredFeatures. flushDeferred clears that mark and replays the parked ids, so
 * until it runs every new request is deferred. Instances come from the companion ServiceLocator,
 * which is given the private constructor.
 */
package com.application.services.partner.utils.dynamicfeatures

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher
import com.application.services.partner.utils.ServiceLocator
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.l0
import java.util.concurrent.atomic.AtomicBoolean

class DynamicFeatureManager private constructor(context: Context) : FeatureInstaller {

    val splitInstallManager = SplitInstallManagerFactory.create(context)
    private val requestPending = AtomicBoolean(false)
    /**
     * Holds the ids sent in the current or earlier requests. Each new batch is merged in front,
     * and nothing in this class clears it.
     */
    var pendingFeatures: List<String> = emptyList()
    var sessionId: Int = 0
    private val deferredFeatures = linkedSetOf<String>()
    private val statusLiveData = MutableLiveData<FeatureInstaller.InstallState?>()
    private val statusData: MutableLiveData<FeatureInstaller.InstallState?> = statusLiveData

    private val stateListener = SessionStateListener(this)

    /**
     * Any exception while reading installedModules counts as not installed, so the id goes on to
     * be requested.
     */
    override fun isInstalled(featureId: String) = try {
        splitInstallManager.installedModules.contains(featureId)
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        false
    }

    override fun requestInstall(featureId: String) {
        requestInstallBatch(listOf(featureId))
    }

    override fun requestInstallBatch(featureIds: List<String>) {
        val pendingInstallIds = featureIds.filterNot(::isInstalled)
        if (pendingInstallIds.isEmpty()) {
            // Posts the full input list, not the filtered one. An empty input therefore posts
            // Installed with an empty list.
            postStatus(FeatureInstaller.InstallState.Installed(featureIds))
            return
        }
        if (requestPending.get()) {
            deferredFeatures.addAll(pendingInstallIds)
            return
        }

        // Example: new pending [b] with earlier [a, b] gives [b, a, b], and toSet keeps first
        // occurrences, giving [b, a].
        pendingFeatures = (pendingInstallIds + pendingFeatures).toSet().toList()
        requestPending.set(true)

        val request = SplitInstallRequest.newBuilder().apply {
            pendingFeatures.forEach { addModule(it) }
        }.build()

        synchronized(this) {
            splitInstallManager.registerListener(stateListener)
        }
        val task: Task<Int> = splitInstallManager.startInstall(request)
        task.addOnSuccessListener { id ->
            sessionId = id
        }.addOnFailureListener(CallbackDispatcher(this, 1))
    }

    override fun getInstallState() = statusData

    fun postStatus(state: FeatureInstaller.InstallState) {
        statusLiveData.setValue(state)
    }

    fun flushDeferred() {
        // Cleared before the replay so that requestInstallBatch starts a new session instead of
        // deferring the same ids again.
        requestPending.set(false)
        synchronized(this) {
            splitInstallManager.unregisterListener(stateListener)
        }
        if (deferredFeatures.isNotEmpty()) {
            requestInstallBatch(deferredFeatures.toList())
            deferredFeatures.clear()
        }
    }

    companion object : ServiceLocator<DynamicFeatureManager, Context>(
        ::DynamicFeatureManager
    )
}
