/*
 * Holds a card button's text and color, which Gson fills from the "text" and "color" keys; a
 * missing key leaves its field null.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowthCardButton(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("color")
    @Expose
    val color: String?
) : Parcelable
