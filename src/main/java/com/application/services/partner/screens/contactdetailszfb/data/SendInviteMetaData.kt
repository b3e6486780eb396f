/*
 * Nested metadata for an invite request, carrying an optional role under the key role.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendInviteMetaData(
    @Expose
    @SerializedName("role")
    val role: String? = null
)
