/*
 * Carries a text, a placeholder text and a disabled flag read by Gson. All three are nullable and
 * default to null, so a missing key leaves its field null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessDetails(
    @SerializedName("text") val text: String? = null,
    @SerializedName("placeHolderText") val placeHolderText: String? = null,
    @SerializedName("isDisabled") val isDisabled: Boolean? = null
) : Parcelable
