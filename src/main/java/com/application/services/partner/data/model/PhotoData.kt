/*
 * Holds a photo's status, URL, edit flag and comments from JSON, and @Parcelize generates the
 * parcel code so it can be put in a Bundle or Intent.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class PhotoData(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean?,

    @SerializedName("url")
    @Expose
    val url: String?,

    @SerializedName("comments")
    @Expose
    val comments: String?
) : Parcelable
