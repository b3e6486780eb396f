/*
 * Gson-mapped, parcelable corner radii: one Float per corner plus a universal value, each nullable
 * and null when its JSON key is missing.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This code sets no precedence between universalRadius and the per-corner values.
 */
@Parcelize
data class RadiusParams(
    @SerializedName("TopLeftRadius") val topLeftRadius: Float? = null,
    @SerializedName("TopRightRadius") val topRightRadius: Float? = null,
    @SerializedName("BottomLeftRadius") val bottomLeftRadius: Float? = null,
    @SerializedName("BottomRightRadius") val bottomRightRadius: Float? = null,
    @SerializedName("UniversalRadius") val universalRadius: Float? = null,
): Parcelable
