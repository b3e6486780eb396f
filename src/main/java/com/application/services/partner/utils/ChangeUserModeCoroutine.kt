/*
 * Switches the app to a named user view mode by saving it and relaunching from a fresh launch
 * intent. A blank name means MERCHANT. If the mode already matches the current one, nothing
 * happens. GROWTH is also refused while the remote epicentre flag is off.
 */
package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.SettingsManager
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller

suspend fun changeUserToMode(
    modeName: String?,
    isAwaitRestoreApiCallReq: Boolean,
    activity: AppCompatActivity,
    featureInstaller: FeatureInstaller
) {
    // For example, null or "  " becomes "MERCHANT", while "GROWTH" passes through unchanged.
    val mode = if (modeName.isNullOrBlank()) "MERCHANT" else modeName
    // dont changeMode in case of same mode.
    if (PartnerSettings.userViewMode != mode) {
        // In case of GROWTH mode, don't switch if epicentre is disabled
        if (mode == "GROWTH" &&
            !RemoteConfigHelper.getRemoteFlag("is_epicentre_enabled")
        ) {

        } else {
            PartnerSettings.putString("user_view_mode", mode)
            if (isAwaitRestoreApiCallReq) {
                // The reset runs only when the caller asks for it, after the new mode is stored
                // and before the relaunch.
                SettingsManager.resetConfigsAndDB(activity, false)
            }
            activity.startActivity(AppUtils2.getLaunchIntent(activity, featureInstaller))
            activity.finish()
        }
    }
}
