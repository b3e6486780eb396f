/*
 * Stores the latest permission requester on the activity and starts its request; a null value
 * clears the stored requester and requests nothing.
 */
package com.application.services.partner.epicentre

import com.application.services.uikit.permissions.PermissionRequester

internal class EpicentrePermissionUpdater(
    private val activity: EpicentreActivity,
) : (PermissionRequester?) -> Unit {

    override fun invoke(permissionsState: PermissionRequester?) {
        val activity = activity

        activity.permissionHelper = permissionsState
        permissionsState?.request(activity)
    }
}
