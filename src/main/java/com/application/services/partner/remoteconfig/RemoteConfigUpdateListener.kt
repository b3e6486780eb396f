/*
 * Listens for live Remote Config updates on the instance it is given. Each update calls a() on
 * that instance and passes the result's success value to remoteConfigActivationHandler. An onError
 * callback sends a remote_config_activate_failed event tagged with getResId() and
 * source_live_update.
 */
package com.application.services.partner.remoteconfig

import com.application.services.partner.analytics.TrackingEvent
import com.application.services.partner.utils.AppPreferences2
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.application.services.partner.remoteconfig.remoteConfigActivationHandler

class RemoteConfigUpdateListener(
    val remoteConfig: FirebaseRemoteConfig
) : ConfigUpdateListener {

    override fun onError(error: FirebaseRemoteConfigException) {
        TrackingEvent(
            "remote_config_activate_failed",
            arrayOf(AppPreferences2.getResId(), "source_live_update")
        ).send()
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.a()
            .addOnSuccessListener(remoteConfigActivationHandler)
    }
}
