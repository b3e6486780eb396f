/*
 * Holds one optional URL string from the JSON url key, and is Parcelable so it can go in a Bundle
 * or Intent.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlData(
        @SerializedName("url")
        @Expose
        val url: String?
)
    : Parcelable
