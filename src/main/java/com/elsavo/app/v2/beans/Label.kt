/*
 * Holds a label's text, image URL and text colour from JSON; @Parcelize generates its Parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Label(
    @SerializedName("Text")
    val text: String?,

    @SerializedName("Image")
    val imageURL: String?,

    @SerializedName("TextColor")
    val textColor: String?
) : Parcelable
