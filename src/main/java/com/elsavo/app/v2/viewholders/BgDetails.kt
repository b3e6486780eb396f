/*
 * Background row settings that Gson reads from JSON under the snake_case names. They are
 * parcelable so they can travel inside a widget type, and every field may be null.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BgDetails(
    @SerializedName("color")
    val color: String?,
    @SerializedName("height")
    val height: Float?,
    @SerializedName("margin_start")
    val marginStart: Int?,
    @SerializedName("margin_end")
    val marginEnd: Int?,
    @SerializedName("margin_top")
    val marginTop: Int?,
    @SerializedName("margin_bottom")
    val marginBottom: Int?
) : Parcelable
