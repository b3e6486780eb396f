/*
 * Role section of the invite configuration: a title and the InviteRole entries, which are read
 * from the singular JSON key role.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoleConfig(
    @Expose
    @SerializedName("title") val title: String?,
    @Expose
    @SerializedName("role") val roles: List<InviteRole>,
)
