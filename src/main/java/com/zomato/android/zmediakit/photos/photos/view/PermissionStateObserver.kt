package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.zomato.android.zcommons.permissions.PermissionState

/**
 * The media access granted: the grid shows with full or partial access (partial adds the message
 * and the link to change it); without access the empty state and the grant button show instead.
 */
class PermissionStateObserver(val activity: SelectMediaActivity) : (PermissionState?) -> Unit {
    override fun invoke(state: PermissionState?) {
        val binding = activity.binding
        val denied = state == PermissionState.DENIED
        val partial = state == PermissionState.PARTIAL
        binding.recyclerView.visibility = if (denied) View.GONE else View.VISIBLE
        binding.noContentView.visibility = if (denied) View.VISIBLE else View.GONE
        binding.grantPermission.visibility = if (denied) View.VISIBLE else View.GONE
        binding.partialSelectedMessage.visibility = if (partial) View.VISIBLE else View.GONE
        binding.manageAccess.visibility = if (partial) View.VISIBLE else View.GONE
    }
}
