/*
 * Large and thumbnail image strings, plus a flag for whether each exists. The flags are Boolean?,
 * so absent keys give null rather than false.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileImage(
    @Expose
    @SerializedName("large") val largeImage: String?,
    @Expose
    @SerializedName("thumb") val thumbImage: String?,
    @Expose
    @SerializedName("large_exists") val isLargeExist: Boolean?,
    @Expose
    @SerializedName("thumb_exists") val isThumbExist: Boolean?
)
