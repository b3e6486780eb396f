package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.zomato.android.zcommons.permissions.launchMediaPermissionRequest

/**
 * The grant-access button: asks for read access to the media type the picker shows.
 */
class PermissionClickListener(val activity: SelectMediaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.permissionLauncher.launchMediaPermissionRequest(activity.mediaPermissionType)
    }
}
