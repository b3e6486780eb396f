/*
 * One entry of an info card's footer list, holding text, an icon and their colors as raw strings
 * from JSON; Parcelize writes all four because they are constructor properties.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowthCardFooter(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("color")
    @Expose
    val color: String?,
    @SerializedName("icon_color")
    @Expose
    val iconColor: String?,
) : Parcelable
