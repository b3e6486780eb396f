/*
 * Wraps a list of SubPermissionItem entries under the JSON key permissions, defaulting to null.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditPermissionsRequest(

        @Expose
        @SerializedName("permissions")
        val permissions : List<SubPermissionItem>? = null
)
