/*
 * Holds the staff settings payload read from JSON. Snake_case keys are mapped onto separate staff
 * and co-owner permission lists, a permissions title, and optional co-owner and contact sections.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON comes back as null.
 */
data class StaffConfig(
    @SerializedName("co_owner_data")
    @Expose
    val coOwnerConfig: CoOwnerConfig? = null,
    @SerializedName("outlet_permissions_title")
    @Expose
    val outletPermissionsTitle: String?,
    @SerializedName("staff_outlet_permissions")
    @Expose
    val staffPermissions: List<Permission>?,
    @SerializedName("co_owner_outlet_permissions")
    @Expose
    val coOwnerPermissions: List<Permission>? = null,
    @SerializedName("contact_details")
    @Expose
    val contactDetails: ContactDetails? = null
)
