package com.application.services.partner

import android.app.Application
import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.os.Process
import android.provider.Settings
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the system does for the app's process when it starts, which Robolectric leaves to the test. */
object AppHost {

    /**
     * Creates the content providers of the manifest, as the system does when the app's process starts, after the
     * service that Firebase's sessions bind to as they start is made ready to hand on its binder (Robolectric hands on
     * none). Crashlytics, started by its provider, ends the process on an uncaught exception: the tests' own handler
     * is kept. A device has an id (Settings.Secure.ANDROID_ID) and knows where the app was installed from (here:
     * side-loaded, by no store); Robolectric has neither. A device on a network reports it as one with validated
     * internet; Robolectric's active network has no capabilities. The app is installed with its feature modules, as Play
     * installs them (their code is in this build): the split install manager, which the app keeps once made, reads them then.
     */
    fun start(app: Application) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e551057ed1ce000")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = FEATURE_MODULES
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The sessions bind with the process id as the intent's action.
        val service = Class.forName(SESSIONS_SERVICE).asSubclass(Service::class.java)
        val sessions = Intent(app, service).setAction(Process.myPid().toString()).setPackage(app.packageName)
        val binder = Robolectric.buildService(service, sessions).create().get().onBind(sessions)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, sessions.component, binder)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /**
     * Runs the job that WorkManager scheduled for the work [workId], as the system's job scheduler does once the job's
     * time and constraints are met: through the job service that its JobInfo names (as the manifest declares it), with
     * the job's id and extras. WorkManager keeps its jobs in its own namespace of the job scheduler, which Robolectric
     * keeps but runs none of (and WorkManager's in-process scheduler stands aside there, as Robolectric's app has no
     * process name). Answers whether the job was scheduled yet.
     */
    fun runJob(app: Application, workId: UUID): Boolean {
        val system = WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val jobs = SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(system) as JobScheduler
        val job = jobs.allPendingJobs.firstOrNull { it.extras.getString("EXTRA_WORK_SPEC_ID") == workId.toString() } ?: return false
        val declared = app.packageManager.getServiceInfo(job.service, 0)
        val service = Robolectric.buildService(Class.forName(declared.name).asSubclass(JobService::class.java)).create().get()
        val int = Int::class.javaPrimitiveType!!
        val bool = Boolean::class.javaPrimitiveType!!
        val params = JobParameters::class.java.getConstructor(IBinder::class.java, String::class.java, int, PersistableBundle::class.java,
            Bundle::class.java, ClipData::class.java, int, bool, bool, bool, Array<Uri>::class.java, Array<String>::class.java, Network::class.java)
            .newInstance(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null,
                app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork)
        service.onStartJob(params)
        return true
    }

    private val FEATURE_MODULES = arrayOf(
        "zmfeaturelogin", "zmfeaturesupport", "zmfeatureorder", "zmfeaturemenu",
        "zmfeatureepicentre", "zmfeaturestats", "zmfeaturetour", "zmfeaturesoa", "zmfeaturepromos",
    )

    private const val SESSIONS_SERVICE = "com.google.firebase.sessions.SessionLifecycleService"
}
