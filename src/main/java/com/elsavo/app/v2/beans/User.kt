/*
 * Holds a user's profile as Gson reads it from JSON, with every field nullable and defaulting to
 * null. @Parcelize generates the Parcel code from the constructor properties.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson accepts either id or UserId for id, and either casing of whatsappNotificationStatus. The
 * name field is the only var, so it is the only one that can change after parsing.
 */
@Parcelize
data class User(

    @SerializedName("designation")
    val designation: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("emailConfirmed")
    val emailConfirmed: Boolean? = null,

    @SerializedName("id", alternate = ["UserId"])
    val id: Int? = null,

    @SerializedName("userAuthId")
    val userAuthId: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("outletId")
    val outletId: Int? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("salesPocUserId")
    val salesPocUserId: Int? = null,

    @SerializedName("whatsappNotificationStatus", alternate = ["WhatsappNotificationStatus"])
    val _whatsappNotificationStatus: String? = null
) : Parcelable
