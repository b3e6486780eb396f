/*
 * Describes one sub-permission with a mutable checked flag. It is read from JSON and can be passed
 * between Android components as a Parcelable.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubPermissionItem(
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = false
) : Parcelable
