/*
 * Groups a titled list of permissions. The JSON "title" key fills header, and either field is null
 * when its key is absent.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactPermissionData(
    @Expose @SerializedName("title") val header: String?,
    @Expose @SerializedName("permissions") val permissionsList: List<ContactPermissionItem>?
) {
    override fun toString(): String {
        return "ContactPermissionData(header=$header, permissionsList=$permissionsList)"
    }
}
