/*
 * Holds one optional string from the JSON text key, and is Parcelable so it can go in a Bundle.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextData(
    @SerializedName("text")
    @Expose
    val text: String?
)
: Parcelable
