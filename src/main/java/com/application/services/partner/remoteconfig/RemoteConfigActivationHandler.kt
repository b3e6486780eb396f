/*
 * Sends a remote_config_activate_success event tagged with getResId() and source_live_update when
 * given true; false sends nothing.
 */
package com.application.services.partner.remoteconfig

import com.application.services.partner.analytics.TrackingEvent
import com.application.services.partner.utils.AppPreferences2

internal val remoteConfigActivationHandler: (Boolean) -> Unit = { success ->
    if (success) {
        TrackingEvent(
            "remote_config_activate_success",
            arrayOf(AppPreferences2.getResId(), "source_live_update")
        ).send()
    }
}
