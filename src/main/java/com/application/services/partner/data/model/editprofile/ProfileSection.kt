/*
 * Gson model for one profile section, identified by a type string, with a title and a tag count
 * that defaults to null when absent.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileSection(
    @SerializedName("type")
    @Expose
    private val type: String?,

    @SerializedName("title")
    @Expose
    private val title: String?,

    @SerializedName("tag_count")
    @Expose
    private val tagCount: Int? = null
)
{
    companion object {
        /**
         * These are the known values of the type field.
         */
        const val TYPE_PROFILE_SECTION_PERMISSIONS = "permissions"
        const val TYPE_PROFILE_SECTION_INVITES = "invites"
    }
}
