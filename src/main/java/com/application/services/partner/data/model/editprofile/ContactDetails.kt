/*
 * Models a contact's details mapped from JSON by Gson key names. As a data class it gets equals,
 * hashCode, toString and copy generated from all twelve constructor properties, and unlike the
 * other models here it is not Parcelable.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle null for any field; only the last two
 * properties have defaults, which are used when Kotlin code omits them.
 */
data class ContactDetails(

        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("email")
        val email: String?,

        @Expose
        @SerializedName("mobile_string")
        val mobileIsdNum: String?,

        @Expose
        @SerializedName("mobile")
        val mobile: String?,

        @Expose
        @SerializedName("isd_code")
        val isd: Int?,

        @Expose
        @SerializedName("history_add")
        val addedBy: String?,

        @Expose
        @SerializedName("history_update")
        val updatedBy: String?,

        @Expose
        @SerializedName("edit_profile_info")
        val editProfileInfo: String?,

        @Expose
        @SerializedName("is_editable")
        val isEditable: Boolean?,

        @Expose
        @SerializedName("is_deletable")
        val isDeletable : Boolean?,

        @Expose
        @SerializedName("profile_pic")
        val profileImg: String? = null,

        @Expose
        @SerializedName("is_co_owner")
        val isCoOwner: Boolean? = false
)
