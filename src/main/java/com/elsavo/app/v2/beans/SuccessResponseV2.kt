/*
 * Maps the message field of a JSON success reply, and can be put in an Intent or Bundle.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessResponseV2(
    @SerializedName("message")
    val message: String,
) : Parcelable
