/*
 * JSON body carrying role, user id, phone and email for a user-deletion call; every field is
 * optional and stays null unless the caller sets it.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteUserRequest(
    @Expose @SerializedName("role") val role: String? = null,
    @Expose @SerializedName("user_id") val userId: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
)
