package com.application.services.partner

import android.app.Application
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.provider.Settings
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

    private val FEATURE_MODULES = arrayOf(
        "zmfeaturelogin", "zmfeaturesupport", "zmfeatureorder", "zmfeaturemenu",
        "zmfeatureepicentre", "zmfeaturestats", "zmfeaturetour", "zmfeaturesoa", "zmfeaturepromos",
    )

    private const val SESSIONS_SERVICE = "com.google.firebase.sessions.SessionLifecycleService"
}
