/*
 * Gson model that pairs contact details with a list of profile sections, where both the list and
 * its entries may be null.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProfileData(
    @SerializedName("contact_details")
    @Expose
    private val contactDetails: ContactDetails?,
    @SerializedName("profile_sections")
    @Expose
    private val profileSections: List<ProfileSection?>?
)
