/*
 * Gson model pairing a list of modes with a reason; Parcelize generates its Parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Instance(
    @SerializedName("Modes")
    val modes: List<Mode>? = null,

    @SerializedName("Reason")
    val reason: String? = null
) : Parcelable
