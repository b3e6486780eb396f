/*
 * Wraps a nullable header title read from the JSON title key, exposed in Kotlin as headerTitle,
 * and is Parcelable for Bundles.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyHeaderData(
        @SerializedName("title")
        @Expose
        val headerTitle: HeaderTitle?
)
    : Parcelable
