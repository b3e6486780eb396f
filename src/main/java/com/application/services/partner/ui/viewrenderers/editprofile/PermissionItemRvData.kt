/*
 * Holds one permission row's state as a parcelable list item with a stable key.
 */
package com.application.services.partner.ui.viewrenderers.editprofile

import android.os.Parcelable
import com.application.services.partner.data.model.editprofile.SubPermissionItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/**
 * openSubPermissionsLayout defaults to true for two or more sub-permissions, false for fewer, null
 * without a list; copy() does not recompute it.
 */
@Parcelize
data class PermissionItemRvData(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val isChecked: Boolean? = false,
    val isMandatory: Boolean? = false,
    val subPermissions: List<SubPermissionItem?>? = null,
    val permissionInfo: List<String?>? = null,
    val openSubPermissionsLayout: Boolean? = subPermissions?.size?.let { it > 1 },
    val isPreview: Boolean? = false,
    val isExpanded: Boolean? = false,
    val actionType: Int? = null,
) : ListItem, Parcelable {

    override fun getStableKey(): String {
        // Without an id, the key comes from all fields, so it changes when any field changes.
        return id ?: this.hashCode().toString()
    }

    companion object

}
