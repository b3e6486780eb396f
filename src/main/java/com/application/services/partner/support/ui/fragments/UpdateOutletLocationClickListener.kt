/*
 * Handles the View My Location tap: it goes to the location settings check when permission is
 * already held, otherwise asks the permission handler and acts on the returned status, then logs
 * the tap event whatever the outcome.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder

/** View My Location button — gated by the shared permission handler. */
class UpdateOutletLocationClickListener(
    val fragment: UpdateOutletNameLocationFragment
) : (View, View) -> Unit {

    override fun invoke(it: View, root: View) {
        if (fragment.permissionHandler.value.hasPermissions(fragment)) {
            fragment.checkLocationSettings()
        } else {
            val status = fragment.permissionHandler.value.checkPermission(fragment).status
            // Status 0 goes on to the settings check and status 1 shows the rationale with the
            // allow string, while any other status does nothing.
            if (status == 0) {
                fragment.checkLocationSettings()
            }
            if (status == 1) {
                fragment.showLocationPermissionRationale(
                    AppContextHolder.mContext.resources.getString(R.string.allow),
                    false
                )
            }
        }
        AnalyticsEvent(
            "location_diy_view_my_location_tap",
            "support_restaurant_name_address_edit_screen",
            AppPreferences.resId
        ).send()
    }
}
