/*
 * Holds permission data for three roles: owner, manager and staff. Staff is read from the JSON key
 * "other", and toString prints each role under a longer label.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactPermissionsResponse(

    @Expose @SerializedName("owner") val owner: ContactPermissionData?,
    @Expose @SerializedName("manager") val manager: ContactPermissionData?,
    @Expose @SerializedName("other") val staff: ContactPermissionData?
) {
    override fun toString(): String {
        return "ContactPermissionsResponse(ownerPermissionsData=$owner, managerPermissionsData=$manager, staffPermissionsData=$staff)"
    }
}
